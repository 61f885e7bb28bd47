/*
 * Robolectric tests of what a launch does with stored sign-in state and the server's app config.
 * Each test first sets up state by signing in, writing a PIN into prefs_user, or editing the
 * server's VersionProduct document, then calls driver.launch. It then checks which screen the
 * launch reached and what it stored in prefs_system. The last test changes the config after launch
 * instead, to show that home checks for an update again.
 */
package com.renralin.utapao

import android.content.Context
import android.widget.TextView
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.SplashScreenActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Re-read on each use, so values written during the launch are seen.
     */
    private val system get() = app.getSharedPreferences("prefs_system", Context.MODE_PRIVATE)

    @After
    fun tearDown() = driver.stop()

    @Test
    fun freshLaunchStoresTheConfigAndLandsOnLogin() {
        driver.launch()
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        // The API address is the test server's base URL with "api/" appended.
        assertEquals(driver.server.baseUrl + "api/", system.getString("URL_API", null))
        assertTrue(system.getString("URL_MAP_INDOOR", "")!!.startsWith(driver.server.baseUrl + "mapindoor"))
        // The language list is stored as raw JSON and includes Thai.
        assertTrue(system.getString("JsonLanguage", "")!!.contains("\"lang_short_name\":\"th\""))
        val token = system.getString("DeviceToken", "")!!
        assertTrue(token.isNotEmpty())

        // A second launch on the same preferences keeps the existing token.
        driver.launch()
        assertEquals("the device token is made once", token, system.getString("DeviceToken", ""))
    }

    @Test
    fun loggedInWithAPinLaunchesIntoThePinLock() {
        driver.signIn()
        // commit writes synchronously, so the PIN is stored before the launch reads it.
        app.getSharedPreferences("prefs_user", 0).edit().putString("UserPIN", "123456").commit()
        driver.launch()
        assertEquals(RegisterSetupPINActivity::class.java, driver.activity.javaClass)
        // The PIN screen is opened in its lock mode, passed as otpType in the data bundle.
        assertEquals("PIN_LOCK", driver.activity.intent.getBundleExtra("data")!!.getString("otpType"))
    }

    @Test
    fun loggedInWithoutAPinIsLoggedOut() {
        driver.signIn()
        driver.launch()
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        // A sign-in without a PIN is cleared at launch.
        assertEquals(false, app.getSharedPreferences("prefs_user", 0).getBoolean("isLogin", false))
    }

    @Test
    fun aRefusedAutoLoginLeadsToLogin() {
        driver.signIn()
        app.getSharedPreferences("prefs_user", 0).edit()
            .putString("UserJWT", driver.server.members.issueJwt("9999")).putString("UserPIN", "123456").commit()
        driver.launch()
        assertTrue(driver.texts().toString(), driver.texts().contains("account not found"))
        driver.dialog!!.dismiss()
        driver.settle()
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
    }

    @Test
    fun alertFirstShowsItsTextAndGoesNoFurther() {
        // The config is edited before launch so the splash screen reads the alert flag and its
        // text.
        driver.server.document("AndroidUTapaoConfig", "VersionProduct")!!.getAsJsonObject("ConfigsApp").apply {
            addProperty("isAlertFirst", true)
            addProperty("isAlertText", "Closed for maintenance")
        }
        driver.launch()
        // The launch stays on the splash screen showing the alert.
        assertEquals(SplashScreenActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("Closed for maintenance"))
    }

    @Test
    fun aNewerVersionAsksForTheUpdate() {
        driver.server.document("AndroidUTapaoConfig", "VersionProduct")!!.getAsJsonObject("UpdateApp")
            .addProperty("isVersion", "9.0.0")
        driver.launch()
        assertEquals(SplashScreenActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains(app.getString(R.string.titile_tv_up)))
    }

    @Test
    fun homeAsksForAnUpdatePublishedAfterTheLaunch() {
        driver.signIn()
        app.getSharedPreferences("prefs_user", 0).edit().putString("UserPIN", "246810").commit()
        driver.launch()
        // Published after the launch but before the PIN is entered, so only home's own check can
        // see it.
        driver.server.document("AndroidUTapaoConfig", "VersionProduct")!!.getAsJsonObject("UpdateApp")
            .addProperty("isVersion", "9.0.0")
        driver.enterPin("246810")
        driver.waitUntil("home's update dialog") {
            driver.activity is MainActivity && driver.texts().contains(app.getString(R.string.titile_tv_up))
        }
    }
}
