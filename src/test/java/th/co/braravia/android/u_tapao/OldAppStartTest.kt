/*
 * Starts the MainActivity of the th.co.braravia package through AppDriver and checks its home
 * screen and two of its tabs. The first test uses a device ID the server already knows. It checks
 * that the server holds SingletonObject.DUMMY_TOKEN for that device, then switches to the explore
 * and alert tabs and checks what each shows. The second test points the API at an address that
 * cannot be reached and checks that home still appears.
 */
package th.co.braravia.android.u_tapao

import android.content.Intent
import android.support.design.widget.BottomNavigationView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renralin.utapao.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import th.co.braravia.android.u_tapao.Model.SingletonObject

/** The older version from its MainActivity, as the start runner's -Dstart=old starts it. */
@RunWith(RobolectricTestRunner::class)
class OldAppStartTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun startsOnHomeAndOpensTheExploreAndAlertTabs() {
        val app = RuntimeEnvironment.getApplication()
        // A returning device whose saved flights are in the seed (stubs/data/old/devices.json).
        val uuid = "2c1f7a52-5d0e-4a43-9a4e-3f1b7c9e0a11"
        // The uniqueString preference holds the device ID, so the app starts as that known device.
        app.getSharedPreferences("myPrefs", 0).edit().putString("uniqueString", uuid).commit()
        driver.start(Intent().setClassName(app, MainActivity::class.java.name))

        assertTrue(SingletonObject.DUMMY_TOKEN.isNotEmpty())
        // The server stores, for this device, the same non-empty token held in SingletonObject.
        assertEquals(SingletonObject.DUMMY_TOKEN, driver.server.oldApi.devices[uuid])
        // The clock text must have the form of two digits, a colon and two digits, such as 09:05.
        assertTrue(driver.view<TextView>(R.id.textView3).text.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(driver.view<EditText>(R.id.search_text).isShown)

        val tabs = driver.view<BottomNavigationView>(R.id.bottomNavigationView)
        // Setting selectedItemId selects the tab as a tap would and notifies the view's selection
        // listener.
        tabs.selectedItemId = R.id.navigation_explore
        driver.settle(quietMs = 300)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.container2).visibility)
        assertTrue(driver.view<View>(R.id.transit_button).isShown)

        tabs.selectedItemId = R.id.navigation_alert
        driver.settle(quietMs = 300)
        assertEquals("Alerts", driver.view<TextView>(R.id.toolbar_title).text)
        // The screen's texts are the failure message, so a missing alert shows what was listed.
        assertTrue(driver.texts().toString(), "GC201 to Phuket: check-in is open at counters 12-14." in driver.texts())
    }

    @Test
    fun startsOnHomeWhenTheServerCannotBeReached() {
        // Port 1 on the local host has nothing listening, so every request to this API fails.
        System.setProperty("oldapp.api", "http://127.0.0.1:1")
        driver.start(Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        assertTrue(driver.view<EditText>(R.id.search_text).isShown)
    }
}
