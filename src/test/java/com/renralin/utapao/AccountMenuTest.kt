/*
 * Robolectric tests drive the signed-in app from home through its menu sheet with AppDriver, using
 * the in-process server's seeded data for user 1001. Each test reaches home once through the lazy
 * property and clicks only views that are seen. It then checks what the screens show, the server's
 * seed and what the app writes to its prefs_system and prefs_user preferences.
 */
package com.renralin.utapao

import android.app.NotificationManager
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.menu.NotificationDetailActivity
import com.renralin.utapao.ui.register.RegisterSetupConfirmPINActivity
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Notifications, about us, contact, feedback and the settings, from home and its menu sheet. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and server,
     * stopped in tearDown.
     */
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so sign-in and the PIN lock with 246810 run only when a test first touches home, which
     * openFromMenu also does.
     */
    private val home by lazy { driver.reachHome() }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun notificationsListNewestFirstAndOpeningOneReadsItOnTheServer() {
        // The notice dot shows while seeded notifications are still unread.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ivDotNoti).visibility)
        driver.click(home.findViewById(R.id.btnNotice))
        val list = driver.view<RecyclerView>(R.id.rvList)
        driver.waitUntil("the notifications") { list.adapter?.itemCount == 3 }
        // The helpers re-read the rows each call, because driver.row scrolls the list and its
        // views get rebound.
        fun titles() = (0 until 3).map { driver.row(list, it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        fun unread() = (0 until 3).map { driver.row(list, it).findViewById<View>(R.id.unreadDotImageView).isShown }
        assertEquals(listOf("Duty free offer", "Welcome", "New terminal map"), titles())
        assertEquals(listOf(true, true, false), unread())

        // Opens the two unread entries, at positions 0 and 1, and checks each detail screen shows
        // its title before going back.
        for (position in 0..1) {
            val title = titles()[position]
            driver.click(driver.row(list, position).findViewById(R.id.btnCardView))
            assertTrue(driver.activity is NotificationDetailActivity)
            driver.waitForText(title)
            back()
        }
        // With both entries opened, the list shows no unread dots once it is back in front.
        driver.waitUntil("all read") { unread() == listOf(false, false, false) }
        back()
        driver.waitUntil("the notice dot gone") { home.findViewById<View>(R.id.ivDotNoti).visibility == View.GONE }

        // Removing user 1001's entry from the server's seed makes the next load return nothing, so
        // the empty-state text shows.
        driver.server.seed.getValue("notifications").asJsonObject.remove("1001")
        driver.click(home.findViewById(R.id.btnNotice))
        driver.waitUntil("no notifications") { driver.view<View>(R.id.tvNoResults).isShown }
    }

    @Test
    fun aboutContactAndFeedbackShowTheServersInformationAndFeedbackIsSent() {
        openFromMenu("About us")
        driver.waitForText("About the airport")
        assertTrue(driver.texts().any { it.startsWith("An international airport") })
        driver.activity.finish()

        openFromMenu("Contact us")
        driver.waitForText("contact@airport.example")
        assertTrue(driver.texts().containsAll(listOf("038-000-000", "1 Airport Road, Ban Chang, Rayong 21130")))
        driver.activity.finish()

        openFromMenu("Feedback")
        driver.waitForText("contact@airport.example")
        driver.click(driver.view(R.id.btnSend))
        // Sending with nothing filled in shows the required-fields dialog, which is dismissed
        // before the form is filled.
        assertTrue(driver.texts().contains("Please fill in all required fields"))
        driver.dialog!!.dismiss()
        driver.view<RatingBar>(R.id.ratingBar).rating = 4f
        // Selects the spinner's third item; the rating and remark are set directly rather than by
        // touch.
        driver.view<Spinner>(R.id.spinnerFeedback).setSelection(2)
        driver.view<EditText>(R.id.remarkEditText).setText("Clear signs to the gates")
        driver.click(driver.view(R.id.btnSend))
        driver.waitForText("Success")
        // After the success note, the feedback screen leads back to home.
        driver.waitUntil("home") { driver.activity is MainActivity }
    }

    @Test
    fun settingsSwitchPrivacyNotificationsAndBiometrics() {
        // Biometric support is reported before Settings opens, so that the touch switch is
        // visible.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        openFromMenu("Settings")
        val privacy = preference("data_privacy")
        assertTrue(privacy.isChecked)
        privacy.performClick()
        // The privacy switch is stored in prefs_system; reading with default true makes a missing
        // key fail the check.
        assertFalse(app.getSharedPreferences("prefs_system", 0).getBoolean("SettingDataPrivacy", true))
        preference("notifications").performClick()
        // The notifications switch writes to prefs_user under the key SettingDataPrivacy, which is
        // the key read here.
        assertFalse(app.getSharedPreferences("prefs_user", 0).getBoolean("SettingDataPrivacy", true))
        val touch = preference("touch")
        assertTrue(touch.isVisible && !touch.isChecked)
        touch.performClick()
        // Turning touch on stores the string yes, not a boolean.
        assertEquals("yes", app.getSharedPreferences("prefs_user", 0).getString("SettingBiometricAuthen", ""))
        driver.activity.finish()

        // The profile shows the member's details in full now.
        driver.click(home.findViewById(R.id.btnProfile))
        // The member's phone number from the seed.
        driver.waitForText("0812345678")
        driver.activity.finish()

        // With the system's notifications off, turning them on here asks first; declining keeps them off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // commit() writes at once, so Settings reads true when it opens; the switch still shows
        // off, so here its state follows the system setting.
        app.getSharedPreferences("prefs_user", 0).edit().putBoolean("SettingDataPrivacy", true).commit()
        openFromMenu("Settings")
        val notifications = preference("notifications")
        assertFalse(notifications.isChecked)
        notifications.performClick()
        driver.settle()
        // driver.view searches the top dialog first, which finds the dialog's cancel button.
        driver.click(driver.view(R.id.btnCancel))
        assertFalse(notifications.isChecked)
    }

    @Test
    fun changingThePinAsksTheOldOneAndANewOneTwice() {
        openFromMenu("Settings")
        fragment().findPreference<Preference>("change_pin")!!.performClick()
        driver.settle()
        assertTrue(driver.activity is RegisterSetupPINActivity)
        // A wrong old PIN shows a dialog; if none shows, the failure message lists the screen's
        // texts.
        driver.enterPin("111111")
        assertTrue(driver.texts().toString(), driver.dialog != null)
        driver.dialog!!.dismiss()
        // The old PIN is accepted, then entering it again as the new one brings up a dialog.
        driver.enterPin("246810")
        driver.enterPin("246810")
        assertTrue(driver.dialog != null)
        driver.dialog!!.dismiss()
        // A different new PIN moves on to the confirming screen, where typing it again finishes
        // the change.
        driver.enterPin("135790")
        assertTrue(driver.activity is RegisterSetupConfirmPINActivity)
        driver.enterPin("135790")
        // The success note closes itself, and home follows.
        driver.waitUntil("home") { driver.activity is MainActivity }
        // The new PIN has replaced 246810 in prefs_user.
        assertEquals("135790", app.getSharedPreferences("prefs_user", 0).getString("UserPIN", ""))
    }

    /** Closes the current screen, and the one below comes back to the front. */
    private fun back() {
        // After finish, driver.activity is the screen below; pausing and resuming it lets that
        // screen run its resume step, which finish alone does not do under Robolectric.
        driver.activity.finish()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(driver.activity)
        instrumentation.callActivityOnResume(driver.activity)
        driver.settle()
    }

    /**
     * The settings screen shows a PreferenceFragmentCompat in blockMain; on any other screen the
     * cast fails.
     */
    private fun fragment() = (driver.activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.blockMain) as PreferenceFragmentCompat

    /**
     * Fails with a NullPointerException when no switch has that key.
     */
    private fun preference(key: String) = fragment().findPreference<SwitchPreferenceCompat>(key)!!

    /** Opens the row named [name] of home's menu sheet. */
    private fun openFromMenu(name: String) {
        // menuRow opens the sheet and drags the named row into sight before its card is clicked.
        driver.click(driver.menuRow(home, name).findViewById(R.id.btnCardMenu))
    }
}
