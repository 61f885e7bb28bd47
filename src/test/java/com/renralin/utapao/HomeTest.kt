/*
 * Robolectric tests of the home screen for a signed-in user: the Before hook reaches home through
 * the PIN lock, and each test checks what the showcase holds, which screen each grid or menu row
 * opens, and the language switch. clickEach clicks every row of a list and records the activity
 * class that opened under the row's name. It then finishes that activity and settles, so the next
 * row is clicked from the same screen. The home getter re-reads the driver's current activity on
 * each use, so its cast fails if another screen is current.
 */
package com.renralin.utapao

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.covid_form.ConfirmFlightNumberActivity
import com.renralin.utapao.ui.menu.AboutUsActivity
import com.renralin.utapao.ui.menu.BaggageActivity
import com.renralin.utapao.ui.menu.BlogMainActivity
import com.renralin.utapao.ui.menu.BookingListActivity
import com.renralin.utapao.ui.menu.ContactUsActivity
import com.renralin.utapao.ui.menu.FeedbackActivity
import com.renralin.utapao.ui.menu.FlightInfoActivity
import com.renralin.utapao.ui.menu.MyFlightActivity
import com.renralin.utapao.ui.menu.SettingActivity
import com.renralin.utapao.ui.register.RegisterTakePhotoActivity
import com.renralin.utapao.utils.activity.ShowPictureIndoorMap
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read afresh on each use; the cast fails if the current activity is not MainActivity.
     */
    private val home get() = driver.activity as MainActivity

    @After
    fun tearDown() = driver.stop()

    /** Launches a signed-in user through the PIN lock onto home. */
    @Before
    fun reachHome() {
        driver.reachHome()
    }

    /**
     * Works for either a RecyclerView or a ViewPager2; any other view type throws a
     * ClassCastException at the cast.
     */
    private fun itemCount(id: Int) = home.findViewById<View>(id).let {
        ((it as? RecyclerView)?.adapter ?: (it as ViewPager2).adapter)!!.itemCount
    }

    @Test
    fun theShowcaseFillsTheHomeScreen() {
        val grid = home.findViewById<RecyclerView>(R.id.rvMenuGrid)
        // Seven grid items, as the test server's menu data gives them.
        assertEquals(7, grid.adapter!!.itemCount)
        assertEquals(2, itemCount(R.id.viewPager))
        // The three banner pagers hold 2, 2 and 1 pages in that order.
        assertEquals(listOf(2, 2, 1), listOf(R.id.vpBannerOne, R.id.vpBannerTwo, R.id.vpBannerThree).map { itemCount(it) })
        assertTrue(itemCount(R.id.rvPromotion) > 0)
        assertTrue(itemCount(R.id.rvSuggestions) > 0)
        // The notification dot is visible for this signed-in user.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ivDotNoti).visibility)
    }

    @Test
    fun eachGridItemOpensItsScreen() {
        // Only the values are compared, in insertion order, against the screens opened in click
        // order.
        val expected = mapOf(
            "1" to FlightInfoActivity::class.java, "3" to RegisterTakePhotoActivity::class.java,
            "4" to BlogMainActivity::class.java, "10" to BlogMainActivity::class.java,
            "11" to BlogMainActivity::class.java, "12" to BlogMainActivity::class.java
        )
        val opened = clickEach(home.findViewById(R.id.rvMenuGrid), R.id.btnBgCard, R.id.tvMenuName)
        // MY FLIGHT is left out of both checks; the remaining names must appear in this order.
        assertEquals(listOf("FLIGHT INFO", "ONE ID", "SHOP & DINE", "SERVICES", "VAT REFUND", "LOUNGE"),
            opened.keys.filter { it != "MY FLIGHT" })
        assertEquals(expected.values.toList(), opened.filterKeys { it != "MY FLIGHT" }.values.toList())

        driver.click(home.findViewById(R.id.btnTabRight))
        val arrival = home.findViewById<ViewPager2>(R.id.viewPager)
        // The right tab moves the pager to page 1.
        assertEquals(1, arrival.currentItem)
        driver.settle()
        // A ViewPager2's first child is its internal RecyclerView, so its laid-out children are
        // the pages, each with its own grid.
        val pages = (0 until (arrival.getChildAt(0) as RecyclerView).childCount)
            .map { (arrival.getChildAt(0) as RecyclerView).getChildAt(it).findViewById<RecyclerView>(R.id.rvMenuGrid) }
        // On the last page, exactly one item opens the baggage screen.
        val baggage = clickEach(pages.last(), R.id.btnBgCard, R.id.tvMenuName).filterValues { it == BaggageActivity::class.java }
        assertEquals(1, baggage.size)
    }

    @Test
    fun theMenuSheetOpensEachFooterScreenAndSwitchesLanguage() {
        driver.click(home.findViewById(R.id.btnMenuHome))
        val sheet = driver.dialog as BottomSheetDialog
        // The sheet's rows are fetched with driver::reach instead of driver::row, and take(4)
        // keeps the first four screens of the second list.
        val opened = clickEach(sheet.findViewById(R.id.rvListMenu1)!!, R.id.btnCardMenu, R.id.tvMenuName, driver::reach).values.toList() +
            clickEach(sheet.findViewById(R.id.rvListMenu2)!!, R.id.btnCardMenu, R.id.tvMenuName, driver::reach).values.take(4)
        assertEquals(listOf(FlightInfoActivity::class.java, MyFlightActivity::class.java,
            ConfirmFlightNumberActivity::class.java, BlogMainActivity::class.java, ShowPictureIndoorMap::class.java,
            BookingListActivity::class.java, WebViewHtmlActivity::class.java, ContactUsActivity::class.java,
            AboutUsActivity::class.java, SettingActivity::class.java, FeedbackActivity::class.java), opened)

        // The last two rows show the terms and the privacy policy from the server in a dialog.
        val bottom = sheet.findViewById<RecyclerView>(R.id.rvListMenu2)!!
        for ((row, title) in listOf(4 to "Terms and conditions", 5 to "Privacy policy")) {
            driver.click(driver.reach(bottom, row).findViewById(R.id.btnCardMenu))
            // The failure message lists every text shown; the dialog must be a new one, not the
            // sheet itself.
            assertTrue(driver.texts().toString(), driver.dialog !== sheet && driver.texts().contains(title))
            driver.dialog!!.dismiss()
        }

        val languages = sheet.findViewById<Spinner>(R.id.spinnerLang)!!
        assertEquals(2, languages.adapter.count)
        // Picking the second language stores it as isLangID "2" and switches the locale to Thai.
        languages.setSelection(1)
        driver.settle()
        assertEquals("2", app.getSharedPreferences("prefs_system", 0).getString("isLangID", ""))
        assertEquals("th", (driver.activity as MainActivity).getCurrentLanguage().language)
        driver.waitUntil("the server's content in Thai") {
            // The range U+0E00 to U+0E7F is the Unicode Thai block, so any Thai character means
            // the server's content reloaded in Thai.
            driver.texts().any { text -> text.any { it in '\u0E00'..'\u0E7F' } }
        }
    }

    /** Clicks every row of [list] and returns, by the row's name, the screen each one opened. */
    private fun clickEach(
        list: RecyclerView, clickable: Int, name: Int, rowAt: (RecyclerView, Int) -> View = driver::row
    ): Map<String, Class<out Activity>> {
        // A linked map keeps click order, which the ordered comparisons in the tests depend on.
        val opened = linkedMapOf<String, Class<out Activity>>()
        for (position in 0 until list.adapter!!.itemCount) {
            val row = rowAt(list, position)
            val before = driver.activity
            driver.click(row.findViewById(clickable))
            val now = driver.activity
            // Rows that leave the same activity current, such as those that open only a dialog,
            // are not recorded.
            if (now !== before) {
                // Two rows with the same name keep one key, holding the later screen.
                opened[row.findViewById<TextView>(name).text.toString()] = now.javaClass
                now.finish()
                // A short quiet period is enough to return to the list before the next click.
                driver.settle(quietMs = 200)
            }
        }
        assertNotSame(null, opened)
        return opened
    }
}
