/*
 * Tests the PIN screen in two roles. In the first, RegisterSetupPINActivity is a lock shown on
 * launch to a signed-in user who has a saved PIN. In the second, it sets a new PIN, and
 * RegisterSetupConfirmPINActivity then compares a second entry with the first. lockedLaunch
 * prepares the lock case. The tests check the activity in front, the wrong-PIN message and what is
 * saved in prefs_user.
 */
package com.renralin.utapao

import android.content.Intent
import android.os.Bundle
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.register.RegisterOTPActivity
import com.renralin.utapao.ui.register.RegisterSetupConfirmPINActivity
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so the string is read from the application's resources each time it is
     * used.
     */
    private val wrongPin get() = app.getString(R.string.text_wrong_pin)

    @After
    fun tearDown() = driver.stop()

    private fun lockedLaunch() {
        // The user is signed in first, then the PIN and verified number are written, and only then
        // is the app launched. The launch must see the stored PIN to show the lock screen.
        driver.signIn()
        app.getSharedPreferences("prefs_user", 0).edit()
            .putString("UserPIN", "246810").putString("verifiedValue", "0812345678").commit()
        driver.launch()
        assertEquals(RegisterSetupPINActivity::class.java, driver.activity.javaClass)
    }

    @Test
    fun thePinLockAcceptsTheRightPinAndRefusesAWrongOne() {
        lockedLaunch()
        driver.enterPin("111111")
        assertEquals(RegisterSetupPINActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().contains(wrongPin))
        // The wrong-PIN dialog is dismissed before the right PIN is typed.
        driver.dialog!!.dismiss()
        driver.enterPin("246810")
        driver.waitUntil("home") { driver.activity is MainActivity }
    }

    @Test
    fun aConfirmationThatDiffersIsRefused() {
        driver.signIn()
        // These extras, passed under the key "data", open the set-up screen directly for a
        // signed-in user.
        val bundle = Bundle().apply {
            putString("isTitleMenu", "PIN")
            putString("otpType", "LOGIN")
        }
        driver.start(Intent(app, RegisterSetupPINActivity::class.java).putExtra("data", bundle))
        driver.enterPin("123456")
        assertEquals(RegisterSetupConfirmPINActivity::class.java, driver.activity.javaClass)
        // 654321 differs from 123456, so the confirmation is refused and the confirm screen stays
        // in front.
        driver.enterPin("654321")
        assertEquals(RegisterSetupConfirmPINActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().contains(wrongPin))
        // A refused confirmation leaves UserPIN unsaved.
        assertEquals("", app.getSharedPreferences("prefs_user", 0).getString("UserPIN", ""))
    }

    @Test
    fun forgotPinRequestsAnOtpForTheRememberedAccount() {
        lockedLaunch()
        // Forget PIN asks for an OTP for the verifiedValue number that lockedLaunch saved.
        driver.click(driver.view(R.id.btnForgetPIN))
        driver.waitUntil("the OTP screen") { driver.activity is RegisterOTPActivity }
        // The OTP screen can appear before the server has issued the code, so the code is waited
        // for on its own.
        driver.waitUntil("an OTP") { driver.server.lastOtp("0812345678") != null }
        assertNotNull(driver.server.lastOtp("0812345678"))
    }
}
