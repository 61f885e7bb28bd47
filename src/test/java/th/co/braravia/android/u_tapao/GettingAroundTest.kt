package th.co.braravia.android.u_tapao

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import com.renralin.utapao.AppDriver
import net.privemex.tapaoar.ui.view.NoneSwipeAbleViewPager
import net.privemex.tapaoar.util.customPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** GettingAroundActivity, as the start runner's -Dstart=getting-around starts it. */
@RunWith(RobolectricTestRunner::class)
class GettingAroundTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private val perms = listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)

    @After
    fun tearDown() = driver.stop()

    private fun start(): GettingAroundActivity {
        driver.start(Intent(Intent.ACTION_MAIN).setClassName(app, GettingAroundActivity::class.java.name))
        return driver.activity as GettingAroundActivity
    }

    /** Answers the system's permission dialog of [activity] as a person would. */
    private fun answerPermissions(activity: GettingAroundActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(perms, request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(perms.size) { result })
        driver.settle(quietMs = 500)
    }

    @Test
    fun grantedPermissionsAskForTheLicenceWhichIsRefused() {
        val activity = start()
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
        driver.waitUntil("the licence request") { driver.server.licenceRefusals == 1 }
        driver.settle(quietMs = 500)
        // Nothing behind the licence: no key kept, and the pager gets neither the AR nor the map page.
        assertNull(customPrefs(activity).getString("key", null))
        assertNull(driver.view<NoneSwipeAbleViewPager>(R.id.noneSwipeViewPager).adapter)
    }

    @Test
    fun refusedPermissionsAreExplainedBeforeTheyAreAskedAgain() {
        answerPermissions(start(), PackageManager.PERMISSION_DENIED)
        // Once refused, Android tells an app to explain the request before asking again.
        perms.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val again = start()
        driver.waitForText(app.getString(R.string.camera_and_location_rationale))
        driver.click(driver.dialog!!.findViewById(android.R.id.button1))
        assertEquals(perms, shadowOf(again).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(0, driver.server.licenceRefusals)
    }

    @Test
    fun languageDrawerSwitchesTheLanguage() {
        val activity = start()
        // The language flag in the toolbar opens the drawer. Robolectric draws no frames, so its slide
        // is stepped as each frame's draw would.
        shadowOf(activity).clickMenuItem(R.id.action_en)
        val drawer = driver.view<DrawerLayout>(R.id.drawer_layout)
        driver.waitUntil("the language drawer") { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.RIGHT) }
        driver.click(driver.view(R.id.language_th_layout))
        assertEquals("th", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", ""))
        val prefs = app.getSharedPreferences("myPrefs", 0)
        assertTrue(prefs.getBoolean("lgTh", false) && !prefs.getBoolean("lgEn", true))
    }
}
