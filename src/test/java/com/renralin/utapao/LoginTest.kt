/*
 * Drives the sign-in path through AppDriver and the in-process server. A test requests an OTP for
 * a phone number or e-mail address, then reads the code the server issued back through
 * driver.server.lastOtp. It types that code and then sets and confirms a PIN. Assertions check
 * which activity is in front, the on-screen texts and the values written to shared preferences.
 * tearDown stops the driver after each test.
 */
package com.renralin.utapao

import android.widget.EditText
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.register.RegisterOTPActivity
import com.renralin.utapao.ui.register.RegisterSetupConfirmPINActivity
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and server.
     */
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun phoneLoginWithTheIssuedOtpSetsAPinAndReachesHome() {
        requestOtp("0812345678")
        enterOtp(driver.server.lastOtp("0812345678")!!)
        assertEquals(RegisterSetupPINActivity::class.java, driver.activity.javaClass)
        enterPin("135790")
        assertEquals(RegisterSetupConfirmPINActivity::class.java, driver.activity.javaClass)
        // The confirmation PIN equals the first one, so the flow goes on to the biometrics offer
        // rather than an error.
        enterPin("135790")
        // Robolectric's device offers biometrics: decline them.
        assertTrue(driver.texts().contains(app.getString(R.string.id_face)))
        driver.click(driver.view(R.id.btnCancel))
        driver.waitUntil("home") { driver.activity is MainActivity }
        val user = app.getSharedPreferences("prefs_user", 0)
        // 1001 is the user ID the server holds for 0812345678. The stored PIN is the one typed
        // twice above.
        assertEquals("1001", user.getString("UserID", ""))
        assertEquals("135790", user.getString("UserPIN", ""))
    }

    @Test
    fun anotherMembersRememberedPinIsNotUsed() {
        // This saves a remembered PIN that belongs to member 2002. The login is as user 1001, and
        // the test expects the PIN set-up screen with no UserPIN saved, so the entry for the other
        // member is not applied.
        app.getSharedPreferences("prefs_login", 0).edit()
            .putString("RememberPIN", """[{"memberId":"2002","pin":"999999","bioAuthen":"no"}]""").commit()
        requestOtp("0812345678")
        enterOtp(driver.server.lastOtp("0812345678")!!)
        assertEquals(RegisterSetupPINActivity::class.java, driver.activity.javaClass)
        assertEquals("", app.getSharedPreferences("prefs_user", 0).getString("UserPIN", ""))
    }

    @Test
    fun aWrongOtpShowsTheServersMessage() {
        requestOtp("anna.lee@example.com")
        val right = driver.server.lastOtp("anna.lee@example.com")!!
        // This picks a code that surely differs from the issued one. If the server issued 000000,
        // the test types 111111; otherwise it types 000000.
        enterOtp(if (right == "000000") "111111" else "000000")
        assertEquals(RegisterOTPActivity::class.java, driver.activity.javaClass)
        // The screen's texts are the failure message, so a failed check shows what was displayed.
        assertTrue(driver.texts().toString(), driver.texts().contains("otp invalid"))
    }

    @Test
    fun anExpiredOtpSaysSo() {
        // With an expiry of 0 seconds, the right code has already expired by the time it is typed.
        driver.server.members.otpExpireSec = 0
        requestOtp("0812345678")
        enterOtp(driver.server.lastOtp("0812345678")!!)
        assertTrue(driver.texts().toString(), driver.texts().contains("otp expire"))
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyRequest() {
        driver.launch()
        driver.click(driver.view(R.id.btnLogin))
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        val field = driver.view<EditText>(R.id.edtUserName)
        // The field's error is the please_enter string followed by the field's own hint.
        assertEquals(app.getString(R.string.please_enter) + field.hint, field.error.toString())
    }

    @Test
    fun anUnknownAccountIsNotFound() {
        driver.launch()
        driver.view<EditText>(R.id.edtUserName).setText("0800000000")
        driver.click(driver.view(R.id.btnLogin))
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        // No OTP was recorded for the unknown number, so the refusal happened before any code was
        // issued.
        assertNull(driver.server.lastOtp("0800000000"))
        assertTrue(driver.texts().contains(app.getString(R.string.text_account_not_found)))
    }

    /**
     * Launches the app first, so the OTP request starts from the launcher activity.
     */
    private fun requestOtp(verified: String) {
        driver.launch()
        driver.requestOtp(verified)
    }

    private fun enterOtp(code: String) = driver.enterOtp(code)

    private fun enterPin(pin: String) = driver.enterPin(pin)
}
