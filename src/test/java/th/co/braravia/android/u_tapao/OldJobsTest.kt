package th.co.braravia.android.u_tapao

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.google.firebase.iid.FirebaseInstanceIdService
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renralin.utapao.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import th.co.braravia.android.u_tapao.Model.SingletonObject
import java.net.URL
import java.time.Duration

/** The older version's jobs, each from its MainActivity through the screens the app opens. */
@RunWith(RobolectricTestRunner::class)
class OldJobsTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = driver.stop()

    /** Starts the older home for [uuid], by default a seed device with saved flights GC201 and AJ301. */
    private fun home(uuid: String = SEED_DEVICE) {
        app.getSharedPreferences("myPrefs", 0).edit().putString("uniqueString", uuid).commit()
        driver.start(Intent().setClassName(app, MainActivity::class.java.name))
    }

    /** The seed device's saved flights, from the home's My Flight button. */
    private fun mySavedFlights(): RecyclerView {
        home()
        driver.click(driver.view(R.id.btn_my_flight))
        driver.waitUntil("my flights") { driver.activity is MyFlightMain1Activity }
        return driver.view(R.id.rv_my_flight)
    }

    /**
     * The screen the app starts next, left unstarted: MyFlightStep3Activity stops in onCreate at a
     * blanked literal (README), so the tests check that it is started for the right flight.
     */
    private fun assertStep3Started(flightNo: String, isHide: Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (shadowOf(app).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < end) { "nothing started; on ${driver.activity.javaClass.name}: ${driver.texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyFlightStep3Activity::class.java.name, intent.component!!.className)
        assertEquals(flightNo, intent.getStringExtra("flightNo"))
        assertEquals(isHide, intent.getBooleanExtra("isHide", false))
    }

    /** Types [text] and presses the keyboard's Done. */
    private fun type(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun rows(list: RecyclerView): List<View> {
        driver.waitUntil("rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

    private fun back() {
        driver.activity.finish()
        driver.settle(quietMs = 300)
    }

    private fun swipeLeft(list: RecyclerView, row: View) =
        driver.drag(list, list.width * 0.9f, row.top + row.height / 2f, list.width * 0.1f, row.top + row.height / 2f)

    private fun tab(id: Int) {
        driver.view<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        driver.settle(quietMs = 300)
    }

    @Test
    fun theHomeSearchOpensAKnownFlightAndSaysWhenOneIsNotFound() {
        home()
        type(driver.view(R.id.search_text), "GC201")
        assertStep3Started("GC201", true)

        type(driver.view(R.id.search_text), "ZZ999")
        driver.waitForText("Flight not found")
    }

    @Test
    fun theBoardListsTheServersFlightsByTypeAndAirlineAndARowOpensItsDetail() {
        home()
        driver.click(driver.view(R.id.btn_flight_info))
        val list = driver.view<RecyclerView>(R.id.rv_flight_info)
        driver.waitUntil("the domestic flights") { list.adapter?.itemCount == 4 }
        // Two rows fit the screen: the third is read after scrolling to it.
        val shown = texts(list, R.id.txt_flight_no)
        list.scrollToPosition(2)
        driver.settle(quietMs = 200)
        assertEquals(listOf("SA101", "SA102", "GC201"), (shown + texts(list, R.id.txt_flight_no)).distinct().take(3))
        driver.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        driver.waitForText("Andaman Jet")
        driver.waitUntil("the international flights") { texts(list, R.id.txt_flight_no).first() == "AJ301" }
        val airlines = driver.view<TabLayout>(R.id.tabLayout2)
        airlines.getTabAt((0 until airlines.tabCount).first { airlines.getTabAt(it)!!.text == "Lotus Pacific" })!!.select()
        driver.waitUntil("the flights of Lotus Pacific") { texts(list, R.id.txt_flight_no) == listOf("LP401", "LP402") }

        driver.seen(driver.reach(rows(list)[1])).performClick()
        assertStep3Started("LP402", true)
    }

    @Test
    fun withNoFlightSavedAFlightToAddIsFoundByNumberBarcodeOrQr() {
        home("5b6a0c1e-0000-4000-8000-000000000001")
        driver.click(driver.view(R.id.btn_my_flight))
        driver.waitUntil("no flight yet") { driver.activity is MyFlightMain2Activity }
        driver.click(driver.view(R.id.scanBoardingBtn))
        assertTrue(driver.activity is MyFlightStep1Activity)

        driver.click(driver.view(R.id.flightNoBtn))
        type(driver.view(R.id.searchView_flightNo), "AJ301")
        assertStep3Started("AJ301", false)
        back()
        // No camera here: the scanner's decoded text goes to the screen's own result handler.
        driver.click(driver.view(R.id.scanBarcodeBtn))
        (driver.activity as MyFlightStep2BarcodeActivity).handleResult(Result("GC201", null, null, BarcodeFormat.CODE_128))
        assertStep3Started("GC201", false)
        back()
        driver.click(driver.view(R.id.scanQrBtn))
        (driver.activity as MyFlightStep2QrActivity).handleResult(Result("SA101", null, null, BarcodeFormat.QR_CODE))
        assertStep3Started("SA101", false)
    }

    @Test
    fun anUnknownFlightIsNotFoundByNumberBarcodeOrQr() {
        mySavedFlights()
        driver.click(driver.view(R.id.scanBoardingBtn2))
        driver.click(driver.view(R.id.flightNoBtn))
        type(driver.view(R.id.searchView_flightNo), "ZZ999")
        driver.waitForText("Flight not found")
        driver.dialog!!.dismiss()
        back()
        driver.click(driver.view(R.id.scanBarcodeBtn))
        (driver.activity as MyFlightStep2BarcodeActivity).handleResult(Result("ZZ999", null, null, BarcodeFormat.CODE_128))
        driver.waitForText("Flight not found")
        driver.dialog!!.dismiss()
        back()
        driver.click(driver.view(R.id.scanQrBtn))
        (driver.activity as MyFlightStep2QrActivity).handleResult(Result("ZZ999", null, null, BarcodeFormat.QR_CODE))
        driver.waitForText("Flight not found")
    }

    @Test
    fun mySavedFlightsAreListedASwipeRemovesOneOnTheServerAndARowOpensItsDetail() {
        val list = mySavedFlights()
        assertEquals(listOf("GC201", "AJ301"), texts(list, R.id.txt_my_flight_flight_no))
        swipeLeft(list, rows(list)[1])
        driver.waitUntil("AJ301 removed") { driver.server.oldApi.myFlights[SEED_DEVICE] == listOf("GC201") }
        driver.waitUntil("one row") { list.adapter!!.itemCount == 1 }
        driver.seen(driver.reach(rows(list)[0])).performClick()
        assertStep3Started("GC201", true)
    }

    @Test
    fun aRecycledRowShowsItsStatusInItsOwnColour() {
        driver.server.oldApi.myFlights.getValue(SEED_DEVICE).apply {
            clear()
            addAll(listOf("GC202", "LP402", "SA101", "SA102", "GC201", "AJ301", "AJ302", "LP401"))
        }
        val list = mySavedFlights()
        val layout = LayoutInflater.from(driver.activity).inflate(R.layout.lv_myflight_item_2, list, false)
        val colour = layout.findViewById<TextView>(R.id.txt_my_flight_status).currentTextColor
        while (list.findViewHolderForAdapterPosition(7) == null) driver.drag(list, list.width / 2f, list.height * 0.9f, list.width / 2f, 10f)
        // The two flights with no status ("None") came first; their rows now show others' statuses.
        for (status in rows(list).map { it.findViewById<TextView>(R.id.txt_my_flight_status) }.filter { it.text.isNotEmpty() }) {
            assertEquals(status.text.toString(), colour, status.currentTextColor)
        }
    }

    @Test
    fun aSwipeOfAFlightTheServerNoLongerHoldsKeepsItsRow() {
        val list = mySavedFlights()
        val row = rows(list)[1]
        driver.server.oldApi.myFlights.getValue(SEED_DEVICE).remove("AJ301")
        swipeLeft(list, row)
        driver.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "false" }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun newsListsEventsTravelAndRetailAndAnItemOpensItsDetail() {
        home()
        driver.click(driver.view(R.id.btn_news))
        val tabs = driver.view<TabLayout>(R.id.tabLayout4)
        val pages = listOf(
            Triple(R.id.rv_news_event, R.id.news_event_layout, EventDetailActivity::class.java) to "Summer travel fair",
            Triple(R.id.rv_news_travel, R.id.news_travel_layout, TravelDetailActivity::class.java) to "Pattaya beach",
            Triple(R.id.rv_news_retail, R.id.tap_expandable_layout, RetailDetailActivity::class.java) to "Coast Duty Free",
        )
        for ((index, page) in pages.withIndex()) {
            val (list, item, detail) = page.first
            tabs.getTabAt(index)!!.select()
            // Robolectric draws no frames: the pager's slide to the page is stepped as each frame's draw would.
            val pager = driver.view<ViewPager>(R.id.pager_news)
            driver.waitUntil("page $index") { pager.computeScroll(); pager.scrollX == index * pager.width }
            driver.click(rows(driver.view(list))[0].findViewById(item))
            assertEquals(detail, driver.activity.javaClass)
            driver.waitForText(page.second)
            back()
        }
    }

    @Test
    fun theGuideButtonsOpenEachSectionWithItsContent() {
        home()
        tab(R.id.navigation_explore)
        val sections = listOf(
            R.id.transit_button to "Follow the purple transfer signs",
            R.id.departing_button to "Check-in opens three hours before",
            R.id.arriving_button to "Immigration and baggage claim",
            R.id.transport_button to "Buses to Pattaya and Rayong",
            R.id.advisory_button to "Liquids in cabin bags",
            R.id.assistance_button to "Wheelchairs are free",
        )
        for ((button, content) in sections) {
            driver.click(driver.view(button))
            assertTrue(driver.activity is GuildActivity)
            driver.waitUntil(content) { driver.texts().any { it.startsWith(content) } }
            back()
        }
    }

    @Test
    fun aboutShowsTheAirportPagesThePhotosAndTheContact() {
        home()
        driver.click(driver.view(R.id.btn_about))
        assertTrue(driver.activity is AboutActivity)
        val page = shadowOf(driver.view<WebView>(R.id.webview_information)).lastLoadedUrl
        assertEquals(driver.server.baseUrl + "old/api/preview/aboutInfo/en", page)
        assertTrue(URL(page).readText().contains("Airport information"))
        assertEquals(
            driver.server.baseUrl + "old/api/preview/aboutoperation/en",
            shadowOf(driver.view<WebView>(R.id.webview_operation)).lastLoadedUrl
        )
        val tabs = driver.view<TabLayout>(R.id.tabLayout3)
        tabs.getTabAt(1)!!.select()
        driver.waitUntil("the photos") { driver.view<ViewPager>(R.id.viewpager_about).adapter?.count == 3 }
        tabs.getTabAt(2)!!.select()
        driver.waitForText("U-Tapao International Airport")
        assertTrue("1722" in driver.texts())
        assertTrue(driver.view<View>(R.id.map).isShown)
    }

    @Test
    fun theNineSettingSwitchesSubscribeAndUnsubscribeTopicsAndAreRemembered() {
        home()
        val topics = driver.server.topics.getValue(SingletonObject.DUMMY_TOKEN)
        driver.click(driver.view(R.id.btn_setting))
        val ids = listOf(R.id.switch1, R.id.switch3, R.id.switch4, R.id.switch5, R.id.switch6,
            R.id.switch7, R.id.switch8, R.id.switch9, R.id.switch10)
        val names = listOf("Landed", "Open", "Closed", "Delayed", "Re-timed", "Cancel", "CheckIn", "Final", "Departed")
        ids.forEach { driver.seen(driver.reach(driver.view<Switch>(it))).performClick() }
        driver.settle()
        ids.forEach { driver.seen(driver.reach(driver.view<Switch>(it))).performClick() }
        driver.waitUntil("the nine topics") { topics.containsAll(names) }
        driver.seen(driver.reach(driver.view<Switch>(R.id.switch10))).performClick()
        driver.waitUntil("Departed left") { "Departed" !in topics }

        back()
        driver.click(driver.view(R.id.btn_setting))
        assertEquals(List(8) { true } + false, ids.map { driver.view<Switch>(it).isChecked })
    }

    @Test
    fun theAlertTabsListTheDevicesAlertsAndTheNotificationsAndAPullRefreshes() {
        home()
        tab(R.id.navigation_alert)
        driver.waitForText("GC201 to Phuket: check-in is open at counters 12-14.")
        driver.server.oldApi.myFlights.getValue(SEED_DEVICE).add("SA101")
        val alerts = driver.view<View>(R.id.container1A).findViewById<ViewGroup>(R.id.swipe_layout)
        driver.drag(alerts, alerts.width / 2f, 10f, alerts.width / 2f, 410f)
        // Robolectric draws no frame, so the end of the spinner's animation, on which the layout
        // asks for the refresh, never comes: the test ends it as the frame would.
        val spinner = (0 until alerts.childCount).map { alerts.getChildAt(it) }.first { it !is RecyclerView }
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        driver.waitUntil("the alert of SA101") { driver.view<RecyclerView>(R.id.rv_alert).adapter!!.itemCount == 4 }

        driver.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        driver.waitForText("Welcome to U-Tapao airport: free Wi-Fi in every hall.")
        assertTrue("GC201 to Phuket: check-in is open at counters 12-14." !in driver.texts())
    }

    @Test
    fun aDeviceWithoutFlightsHasNoAlerts() {
        home("5b6a0c1e-0000-4000-8000-000000000001")
        tab(R.id.navigation_alert)
        driver.waitForText("No alerts")
    }

    @Test
    fun theLanguageDrawerRelabelsTheScreenAndIsRememberedAcrossScreens() {
        home()
        val bar = driver.view<BottomNavigationView>(R.id.bottomNavigationView)
        driver.click(driver.view(R.id.main_change_language))
        val drawer = driver.view<DrawerLayout>(R.id.drawer_layout)
        driver.waitUntil("the language drawer") { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.RIGHT) }
        for ((row, home) in listOf(R.id.language_th_layout to "หน้าแรก", R.id.language_ru_layout to "Главная",
                R.id.language_ch_layout to "首页", R.id.language_en_layout to "Home", R.id.language_th_layout to "หน้าแรก")) {
            driver.click(driver.view(row))
            assertEquals(home, bar.menu.getItem(0).title)
        }
        assertEquals("ข้อมูลเที่ยวบิน", driver.view<TextView>(R.id.textView5).text)
        drawer.closeDrawer(Gravity.RIGHT)
        driver.waitUntil("the drawer closed") { drawer.computeScroll(); !drawer.isDrawerVisible(Gravity.RIGHT) }

        driver.click(driver.view(R.id.btn_flight_info))
        assertEquals("ข้อมูลเที่ยวบิน", driver.view<TextView>(R.id.toolbar_title).text)
        driver.waitForText("สยามแอร์")
    }

    @Test
    fun theTokenServiceHearsOfTheTokenTheFirebaseStandInGave() {
        home()
        val event = shadowOf(app).nextStartedService
        assertEquals(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT, event.action)
        Robolectric.buildService(MyFirebaseInstanceIDService::class.java, event).create().startCommand(0, 1)
        driver.waitUntil("the refreshed token") {
            ShadowLog.getLogsForTag("MyFirebaseIIDService").any { it.msg == "Refreshed token: " + SingletonObject.DUMMY_TOKEN }
        }
        assertEquals(SingletonObject.DUMMY_TOKEN, driver.server.firebaseTokens.values.single())
    }

    companion object {
        const val SEED_DEVICE = "2c1f7a52-5d0e-4a43-9a4e-3f1b7c9e0a11"
    }
}
