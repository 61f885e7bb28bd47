/*
 * Tests the profile screen of seed user 1001, opened from home through the profile button. The
 * tests cover masking under the data-privacy setting, picking a new picture, logout, editing
 * fields, changing the password and the one-time reset link. The helpers type into fields, read
 * view texts and look for a text on screen. The server-side record is read through the user getter
 * and compared with what the app shows and saves.
 */
package com.renralin.utapao

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renralin.utapao.ui.SplashScreenActivity
import com.renralin.utapao.ui.profile.ForgotPassActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.profile.ProfileActivity
import com.renralin.utapao.ui.profile.RegisterProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each access re-reads the server's record and sees changes made after
     * the app's requests.
     */
    private val user get() = driver.server.members.user("1001")!!

    @After
    fun tearDown() = driver.stop()

    /** From home, the profile button opens the profile of seed user 1001. */
    private fun openProfile(privacy: Boolean = true) {
        // The privacy setting is written before home is reached, so the profile reads it when it
        // loads.
        setPrivacy(privacy)
        driver.reachHome()
        showProfile()
    }

    private fun setPrivacy(on: Boolean) =
        app.getSharedPreferences("prefs_system", 0).edit().putBoolean("SettingDataPrivacy", on).commit()

    private fun showProfile() {
        driver.click(driver.view(R.id.btnProfile))
        // The profile fills its fields after loading, so the wait lasts until the phone text is
        // non-empty.
        driver.waitUntil("the profile") { driver.activity is ProfileActivity && text(R.id.tvPhone).isNotEmpty() }
    }

    /** On the password screen: types the old password (when asked) and the new one twice, and sends. */
    private fun submitPassword(old: String?, new: String) {
        // old is null on the reset-link screen, which has no old-password field to fill.
        old?.let { type(R.id.edtOldPassword, it) }
        type(R.id.edtPassword, new)
        type(R.id.edtConfirmPass, new)
        driver.click(driver.view(R.id.btnSubmitForgotReset))
    }

    private fun text(id: Int) = driver.view<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = driver.view<EditText>(id).setText(text)

    private fun shows(text: String) = driver.texts().contains(text)

    @Test
    fun theProfileIsMaskedUntilDataPrivacyIsOff() {
        openProfile()
        assertEquals("Som**** Jai***", text(R.id.tvFullName))
        // With privacy on, the number 0812345678 shows as 081***5678: the first three and the last
        // four digits are kept.
        assertEquals("081***5678", text(R.id.tvPhone))
        assertEquals("Mobile number :", text(R.id.tvTitleMobileNumber))
        // The first profile is finished and allowed to settle before the setting changes, so the
        // next showProfile opens a new ProfileActivity that reads the new value.
        driver.activity.finish()
        driver.settle()
        setPrivacy(false)
        showProfile()
        assertEquals("Somchai Jaidee", text(R.id.tvFullName))
        assertEquals("0812345678", text(R.id.tvPhone))
    }

    @Test
    fun aPickedPictureBecomesTheProfilePicture() {
        openProfile()
        val profile = driver.activity
        driver.click(driver.view(R.id.ivProfileCapture))
        (driver.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        // handBackPicture, defined with the register tests, returns a 40×30 picture as the
        // picker's result.
        handBackPicture(profile)
        driver.waitUntil("the new picture") { user["profile_img"].asString.endsWith(".jpg") }
        val name = user["profile_img"].asString.substringAfterLast("/")
        // The uploaded file is 40 pixels wide, the same width as the picture handed back.
        assertEquals(40, ImageIO.read(driver.server.uploads.getValue(name).inputStream()).width)
        driver.waitUntil("the profile reloaded") {
            // The saved UserImage is the server's img/ URL for the uploaded name, so the profile
            // was loaded again after the upload.
            app.getSharedPreferences("prefs_user", 0).getString("UserImage", "") == driver.server.baseUrl + "img/" + name
        }
    }

    @Test
    fun aResultBeforeTheProfileHasLoadedIsIgnored() {
        // As on a screen the system made again while the gallery was open: here no one is signed in.
        app.getSharedPreferences("prefs_system", 0).edit().putString("URL_API", driver.server.baseUrl + "api/").commit()
        val profile = driver.start(Intent(app, ProfileActivity::class.java)).activity
        // The result for request code 7 arrives with RESULT_OK and an empty Intent before any
        // profile has loaded. The activity must handle it without finishing.
        ReflectionHelpers.callInstanceMethod<Unit>(profile, "onActivityResult", from(Int::class.javaPrimitiveType, 7),
            from(Int::class.javaPrimitiveType, Activity.RESULT_OK), from(Intent::class.java, Intent()))
        assertFalse(profile.isFinishing)
    }

    @Test
    fun logoutEndsTheSessionAndGoesThroughTheSplashToLogin() {
        openProfile()
        // The JWT is read before logout so the test can check that the server dropped that
        // session.
        val jwt = app.getSharedPreferences("prefs_user", 0).getString("UserJWT", "")
        driver.click(driver.view(R.id.btnLogout))
        // This confirms the logout in the dialog that btnLogout opens.
        driver.click(driver.view(R.id.btnSubmit))
        driver.waitUntil("the login screen") { driver.activity is LoginActivity }
        assertFalse(driver.server.members.sessions.containsKey(jwt))
        assertFalse(app.getSharedPreferences("prefs_user", 0).getBoolean("isLogin", false))
    }

    @Test
    fun editedFieldsAreSavedOnTheServerAndShownOnTheProfile() {
        // Privacy is off, so the unmasked full name can be compared after the edit.
        openProfile(privacy = false)
        driver.click(driver.view(R.id.btnEditProfile))
        driver.waitUntil("the edit form") { driver.activity is RegisterProfileActivity && text(R.id.edtNameP) == "Somchai" }
        type(R.id.edtNameP, "Somsak")
        type(R.id.edtEmailP, "somsak@example.com")
        driver.click(driver.view(R.id.btnSubmitP))
        driver.waitUntil("the profile with the new name") {
            driver.activity is ProfileActivity && text(R.id.tvFullName) == "Somsak Jaidee"
        }
        assertEquals("somsak@example.com", text(R.id.tvEmail))
        assertEquals("somsak@example.com", user["email"].asString)
    }

    @Test
    fun theEditFormRefusesAShortPhoneAndTheServerAMalformedEmail() {
        openProfile()
        driver.click(driver.view(R.id.btnEditProfile))
        driver.waitUntil("the edit form") { driver.activity is RegisterProfileActivity && text(R.id.edtNameP) == "Somchai" }
        // Only four digits are typed here. The form refuses this locally with the
        // phone_number_format error and sends nothing.
        type(R.id.edtPhoneNumberP, "0812")
        type(R.id.edtEmailP, "somsak@example.com")
        driver.click(driver.view(R.id.btnSubmitP))
        assertEquals(app.getString(R.string.phone_number_format), driver.view<EditText>(R.id.edtPhoneNumberP).error.toString())
        type(R.id.edtPhoneNumberP, "0812345678")
        // This address passes the form but is refused by the server, and the stored e-mail stays
        // empty.
        type(R.id.edtEmailP, "somsak(at)example.com")
        driver.click(driver.view(R.id.btnSubmitP))
        driver.waitUntil("the server's refusal") { shows("invalid e-mail address") }
        assertEquals("", user["email"].asString)
    }

    @Test
    fun aPasswordChangeNeedsTheRightOldPassword() {
        openProfile()
        driver.click(driver.view(R.id.btnChangePass))
        assertTrue(driver.activity is ForgotPassActivity)
        // With the wrong old password, the server refuses the change and the stored password is
        // left as it was.
        submitPassword("Wrong2024", "NewPass2025")
        driver.waitUntil("the refusal") { shows("old password is incorrect") }
        assertEquals("Somchai2024", user["password"].asString)
        driver.dialog!!.dismiss()
        submitPassword("Somchai2024", "NewPass2025")
        driver.waitUntil("the profile again") { driver.activity is ProfileActivity }
        assertEquals("NewPass2025", user["password"].asString)
    }

    @Test
    fun theResetLinkSetsANewPasswordOnceOnly() {
        // A reset token is issued for user 1002 and built into a link with that user's ID.
        val token = driver.server.members.issueResetToken("1002")
        val link = Uri.parse(driver.server.baseUrl + "resetpassword?token=$token&user_id=1002")
        // The link is delivered as ACTION_VIEW to SplashScreenActivity, the way a tapped link
        // would open the app.
        val open = Intent(Intent.ACTION_VIEW, link).setClass(app, SplashScreenActivity::class.java)
        driver.start(open)
        driver.waitUntil("the reset screen") { driver.activity is ForgotPassActivity }
        submitPassword(null, "Reset1-2025")
        driver.waitUntil("the login screen") { driver.activity is LoginActivity }
        // The link works once.
        driver.start(open)
        driver.waitUntil("the reset screen") { driver.activity is ForgotPassActivity }
        // Using the same token a second time is refused, so the password stays the one set by the
        // first use.
        submitPassword(null, "Reset2-2025")
        driver.waitUntil("the refusal") { shows("token invalid") }
        assertEquals("Reset1-2025", driver.server.members.user("1002")!!["password"].asString)
    }
}
