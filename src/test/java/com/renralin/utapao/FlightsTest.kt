/*
 * Robolectric tests drive the app's flight screens end to end through an AppDriver, against a test
 * server whose data the assertions name (flight numbers, cities, banks, places). Small helpers
 * read views and RecyclerView rows of whatever activity the driver holds as current, and click a
 * row either by position or by the text one of its views shows. Each test starts from a launch or
 * from home and moves between screens by clicking as a user would. It waits on the driver for
 * results that arrive later before asserting, and tearDown stops the driver after each test. The
 * scan test also records created activities through lifecycle callbacks, because it reaches the
 * scanner and search screens without a camera.
 */
package com.renralin.utapao

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.menu.BlogDetailActivity
import com.renralin.utapao.ui.menu.FlightDetailActivity
import com.renralin.utapao.ui.menu.FlightInfoActivity
import com.renralin.utapao.ui.menu.MyFlightActivity
import com.renralin.utapao.ui.menu.SearchActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.utils.activity.ScanQRCodeActivity
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FlightsTest {

    /**
     * Every lookup, click, dialog and wait in this class goes through this one driver.
     */
    private val driver = AppDriver()
    /**
     * Used for string resources, so assertions follow the app's own texts, and for registering
     * lifecycle callbacks.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = driver.stop()

    /**
     * The view type is chosen at the call site, as in view<EditText>(R.id.autoSearch) or by the
     * expected parameter type.
     */
    private fun <T : View> view(id: Int): T = driver.view(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * isShown is true only if the view and all its ancestors are visible, so a view inside a
     * hidden block reads as not shown.
     */
    private fun shown(id: Int) = view<View>(id).isShown

    /** The texts of [id] in each row of [list]. */
    private fun rows(list: RecyclerView, id: Int = R.id.tvFightNumber): List<String> =
        (0 until list.adapter!!.itemCount).map { driver.row(list, it).findViewById<TextView>(id).text.toString() }

    /**
     * The default clickable is the row's card; callers pass another id when the row's clickable
     * view differs, as the home grid does with R.id.btnBgCard.
     */
    private fun clickRow(list: RecyclerView, position: Int, id: Int = R.id.btnCardView) =
        driver.click(driver.row(list, position).findViewById(id))

    /** Clicks the row of [list] whose [name] view reads [text]. */
    private fun clickNamed(list: RecyclerView, text: String, clickable: Int, name: Int) =
        clickRow(list, rows(list, name).indexOf(text).also { check(it >= 0) { "no $text in ${rows(list, name)}" } }, clickable)

    /** The board's page of the current tab (0 domestic, 1 international). */
    private fun page(index: Int): View =
        (driver.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f$index")!!.requireView()

    /**
     * Returns the flight numbers on one tab page, or an empty list when the page shows its
     * no-results view, so a date without flights can be asserted as emptyList().
     */
    private fun board(index: Int): List<String> {
        // Settles first so the page reflects the last tab, sense or date click before it is read.
        driver.settle()
        val page = page(index)
        return if (page.findViewById<View>(R.id.tvNoResults).isShown) emptyList() else rows(page.findViewById(R.id.rvList))
    }

    /**
     * The cast fails the test if clicking FLIGHT INFO opened some other screen.
     */
    private fun openBoard(): FlightInfoActivity {
        driver.reachHome()
        clickNamed(driver.activity.findViewById(R.id.rvMenuGrid), "FLIGHT INFO", R.id.btnBgCard, R.id.tvMenuName)
        return driver.activity as FlightInfoActivity
    }

    /**
     * Presses btnSubmit of whichever dialog is current; it fails on the null check if no dialog is
     * open.
     */
    private fun confirm() = driver.click(driver.dialog!!.findViewById(R.id.btnSubmit))

    /**
     * Checks the shown number as well as the screen type, so a detail still showing another flight
     * does not satisfy the wait.
     */
    private fun waitForDetail(number: String) =
        driver.waitUntil("the detail of $number") { driver.activity is FlightDetailActivity && text(R.id.tvFlightNumber) == number }

    /** Swipes a row of [list] to the left as a finger would. */
    private fun swipeLeft(list: RecyclerView, position: Int) {
        // The drag runs at the row's vertical middle from 90% to 10% of the list width; with a
        // list 1000 wide it goes from x 900 to x 100.
        val row = driver.row(list, position)
        val y = row.top + row.height / 2f
        driver.drag(list, list.width * 0.9f, y, list.width * 0.1f, y)
    }

    @Test
    fun theBoardListsTheServersFlightsByTabSenseAndDate() {
        openBoard()
        // Domestic departures for today, before any sense or date is picked.
        assertEquals(listOf("SC 101", "AJ 203"), board(0))
        driver.click(page(0).findViewById(R.id.btnArrival))
        assertEquals(listOf("SC 102", "AJ 204"), board(0))
        // The international tab's page is the fragment tagged f1.
        driver.click(view(R.id.btnTabRight))
        assertEquals(listOf("NW 612", "LW 882"), board(1))

        // Tomorrow on the date strip, then a date without flights from the date picker.
        val strip = page(1).findViewById<RecyclerView>(R.id.pickerDate)
        clickRow(strip, 2)
        assertEquals(listOf("LW 886"), board(1))
        driver.seen(driver.row(strip, 2))
        driver.click(page(1).findViewById(R.id.btnDate))
        val picker = driver.dialog as DatePickerDialog
        val later = LocalDate.now().plusDays(20)
        // DatePickerDialog counts months from zero, hence monthValue - 1: a date in March,
        // monthValue 3, is passed as 2.
        picker.updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
        driver.click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(emptyList<String>(), board(1))
        // The empty day also shows the app's no-results text.
        assertTrue(driver.texts().contains(app.getString(R.string.no_results_found_lounge)))
        // Clicking a strip row before opening the picker again moves the selection off the day
        // just picked.
        clickRow(strip, 8)
        driver.click(page(1).findViewById(R.id.btnDate))
        val today = LocalDate.now()
        (driver.dialog as DatePickerDialog).updateDate(today.year, today.monthValue - 1, today.dayOfMonth)
        driver.click((driver.dialog as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf("NW 612", "LW 882"), board(1))
        // The picked day now stands at place 7 of the strip: place 8 is tomorrow, with its own flights.
        clickRow(strip, 8)
        assertEquals(listOf("LW 886"), board(1))
        clickRow(strip, 7)
        assertEquals(listOf("NW 612", "LW 882"), board(1))

        // An arrival from another nation: its detail, the weather there, the rates, the tracker.
        clickRow(page(1).findViewById(R.id.rvList), 0)
        waitForDetail("NW 612")
        // Weather and exchange rates fill separate blocks, so the wait needs both shown before
        // either is read.
        driver.waitUntil("weather and rates") { shown(R.id.blockMainWeather) && shown(R.id.blockExChangeRate) }
        assertEquals("Rayong - Pattaya, Thailand", text(R.id.tvWeatherNationTo))
        // Six hourly wind rows and seven days of temperature for the destination, as the test
        // server serves them.
        assertEquals(6, view<RecyclerView>(R.id.rvTimeWind).adapter!!.itemCount)
        assertEquals(7, view<RecyclerView>(R.id.rvWeekTemp).adapter!!.itemCount)
        // The text itself is the failure message, so a wrong currency shows what was displayed.
        assertTrue(text(R.id.tvExFromRates), text(R.id.tvExFromRates).endsWith(" RUB"))
        assertTrue(text(R.id.tvExToRates), text(R.id.tvExToRates).endsWith(" THB"))
        // The second bank in the list has no rate for this pair, and the detail says so.
        clickRow(view(R.id.rvListExRatesBank), 1)
        assertEquals("Coral Savings Bank does not exchange RUB to THB", text(R.id.ivExNoDetailText))
        driver.click(view(R.id.btnFightTracker))
        assertEquals(WebViewHtmlActivity::class.java, driver.activity.javaClass)
    }

    @Test
    fun aFlightIsAddedToMyFlightsAlertedAndRemovedFromItsDetail() {
        openBoard()
        driver.click(view(R.id.btnTabRight))
        // The row is found by its flight number rather than by a fixed position.
        clickRow(page(1).findViewById(R.id.rvList), board(1).indexOf("NW 613"))
        waitForDetail("NW 613")
        driver.waitUntil("the weather in Seoul") { shown(R.id.blockMainWeather) }
        assertEquals("Seoul Incheon, South Korea", text(R.id.tvWeatherNationTo))
        assertEquals(listOf("8", "23:10", "23:25"), listOf(text(R.id.tvBoardingGate), text(R.id.tvBoardingTime), text(R.id.tvGateClose)))

        driver.click(view(R.id.btnAddFight))
        confirm()
        // Adding is confirmed first, then its success message is waited for.
        driver.waitForText("NW 613 added to my flights")
        // Then the app says alerts will come, as notifications are on here.
        driver.waitForText(app.getString(R.string.notification_off_alert3))
        confirm()
        // Once saved, the detail offers removal instead of adding.
        driver.waitUntil("the saved flight's detail") { shown(R.id.btnRemoveFight) && !shown(R.id.btnAddFight) }

        // The notice switch: alerts are on for a flight just saved.
        driver.click(view(R.id.btnHeadAction))
        confirm()
        driver.waitForText("flight alerts off")
        // A longer quiet period than the default before the next toggle.
        driver.settle(quietMs = 2500)
        driver.click(view(R.id.btnHeadAction))
        confirm()
        driver.waitForText("flight alerts on")
        driver.settle(quietMs = 2500)

        // The detail is kept before removal, since it finishes afterwards and is then no longer
        // the driver's current activity.
        val detail = driver.activity
        driver.click(view(R.id.btnRemoveFight))
        confirm()
        driver.waitForText("flight removed from my flights")
        driver.waitUntil("the detail to close") { detail.isFinishing }
    }

    @Test
    fun aLoggedOutUserIsSentToLoginToAddAFlight() {
        // Launches without signing in, so the add step must ask for login.
        driver.launch()
        // The extras the detail screen reads: where it was opened from and the flight id, 2002
        // here, which the server holds as AJ 203.
        val data = Bundle().apply {
            putString("isFromMenu", "MenuSearch")
            putString("isFromType", "search_flight")
            putString("isFromFlightID", "2002")
        }
        driver.start(Intent(app, FlightDetailActivity::class.java).putExtra("data", data))
        waitForDetail("AJ 203")
        // AJ 203 is on the domestic tab, and no exchange-rate block is shown for it.
        assertTrue(!shown(R.id.blockExChangeRate))
        driver.click(view(R.id.btnAddFight))
        confirm()
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
    }

    @Test
    fun myFlightsAreListedOpenedAndSwipedAwayUntilNoneIsLeft() {
        val home = driver.reachHome()
        val grid = home.findViewById<RecyclerView>(R.id.rvMenuGrid)
        // The grid's MY FLIGHT opens the first saved flight.
        clickNamed(grid, "MY FLIGHT", R.id.btnBgCard, R.id.tvMenuName)
        // With saved flights, the grid item goes straight to the first one's detail.
        waitForDetail("LW 881")
        assertTrue(shown(R.id.btnRemoveFight))
        // Finishing and settling brings home back as the current activity.
        driver.activity.finish()
        driver.settle()

        driver.click(driver.menuRow(home, "My flights").findViewById(R.id.btnCardMenu))
        val mine = driver.activity as MyFlightActivity
        val list = mine.findViewById<RecyclerView>(R.id.rvList)
        // Two saved flights, in the server's order.
        assertEquals(listOf("LW 881", "SC 104"), rows(list))

        // Removed from its detail, the flight stays in the list until it reloads: a swipe then
        // asks to remove a flight the server no longer holds.
        clickRow(list, 0)
        waitForDetail("LW 881")
        driver.click(view(R.id.btnRemoveFight))
        confirm()
        // Removal finishes the detail, which returns to this list without reloading it.
        driver.waitUntil("the list again") { driver.activity === mine }
        swipeLeft(list, 0)
        confirm()
        driver.waitForText("this flight is not in my flights")
        // The error dialog is closed by hand, as it has no confirm step here.
        driver.dialog!!.dismiss()

        // Row 1 is SC 104, which the server still holds, so this removal succeeds.
        swipeLeft(list, 1)
        confirm()
        driver.waitForText("flight removed from my flights")
        driver.waitUntil("the empty list") { list.adapter!!.itemCount == 0 }
        // The empty list's add button leads to the flight board.
        driver.click(mine.findViewById(R.id.btnAddFight))
        assertEquals(FlightInfoActivity::class.java, driver.activity.javaClass)
        driver.activity.finish()
        // Both screens are finished so that home is current again for the grid click below.
        mine.finish()
        driver.settle()

        clickNamed(grid, "MY FLIGHT", R.id.btnBgCard, R.id.tvMenuName)
        // With nothing saved, MY FLIGHT only shows a not-found message.
        driver.waitForText(app.getString(R.string.text_my_flight_not_found))
    }

    /**
     * Setting the text triggers the search as typing would; settling lets the results arrive.
     */
    private fun search(keyword: String) {
        view<EditText>(R.id.autoSearch).setText(keyword)
        driver.settle()
    }

    @Test
    fun searchFindsFlightsAndPlacesFromHomeAndFlightsFromTheBoard() {
        val home = driver.reachHome()
        driver.click(home.findViewById(R.id.blockSearch))
        val all = driver.activity as SearchActivity
        // The match ignores case: "lw 88" finds LW 881 to LW 886, each shown with its destination.
        search("lw 88")
        assertEquals(listOf("LW 881 Singapore (SIN)", "LW 882 Singapore (SIN)", "LW 885 Kuala Lumpur (KUL)", "LW 886 Kuala Lumpur (KUL)"),
            rows(view(R.id.rvList), R.id.tvName))
        clickRow(view(R.id.rvList), 2)
        waitForDetail("LW 885")
        driver.activity.finish()
        driver.settle()
        // Home search also finds places, and a place opens its blog page rather than a flight.
        search("kitchen")
        assertEquals(listOf("Sky Kitchen"), rows(all.findViewById(R.id.rvList), R.id.tvName))
        clickRow(all.findViewById(R.id.rvList), 0)
        assertEquals(BlogDetailActivity::class.java, driver.activity.javaClass)
        driver.activity.finish()
        driver.settle()
        search("nowhere")
        // On no match the list is hidden and the no-results text shown instead.
        assertTrue(driver.texts().contains(app.getString(R.string.no_results_found_lounge)) && !shown(R.id.rvList))
        all.finish()
        driver.settle()

        // The board's own search is reached from home's grid after the home search screen is
        // closed.
        clickNamed(home.findViewById(R.id.rvMenuGrid), "FLIGHT INFO", R.id.btnBgCard, R.id.tvMenuName)
        driver.click(view(R.id.blockSearch))
        search("chiang mai")
        // The board's search lists only flight numbers, here in the order SC 105, SC 101, SC 102.
        assertEquals(listOf("SC 105", "SC 101", "SC 102"), rows(view(R.id.rvList)))
        clickRow(view(R.id.rvList), 2)
        waitForDetail("SC 102")
    }

    @Test
    fun aScannedCodeOpensItsFlightOrSaysTheServerDoesNotKnowIt() {
        val home = driver.reachHome()
        // Activities in creation order, so each pass can find the screens its own click created.
        val created = mutableListOf<Activity>()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                created.add(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Each code pairs with the flight number its detail should show, or null for a code the
        // server does not know.
        for ((code, number) in listOf("2004" to "NW 613", "9999" to null)) {
            driver.click(home.findViewById(R.id.btnQrCode))
            // One click creates both a search screen and a scanner; the last of each type belongs
            // to this pass.
            val search = created.last { it is SearchActivity } as SearchActivity
            val scanner = created.last { it is ScanQRCodeActivity } as ScanQRCodeActivity
            // No camera here: the scanner gets a code as its camera would hand it on, and its
            // result goes back to the search screen as the host would pass it.
            created.drop(created.indexOf(scanner) + 1).forEach { it.finish() }
            scanner.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE))
            assertTrue(scanner.isFinishing)
            // The scanner's own result code and intent, read from its shadow, are handed to the
            // search screen.
            search.onActivityResult(206, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            driver.settle()
            if (number != null) {
                waitForDetail(number)
            } else {
                driver.waitForText("flight not found")
            }
            driver.activity.finish()
            driver.settle()
            // Each pass must end back on home so that the next click on btnQrCode works.
            assertTrue(driver.activity is MainActivity)
        }
    }
}
