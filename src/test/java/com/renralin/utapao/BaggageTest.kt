/*
 * Drives the baggage screens through the AppDriver as a user would, from a home screen that is
 * reached the first time a test touches it. The first test checks several parts of the claim
 * screen: the arrivals list and its belts, a search by flight number that narrows the list to one
 * claim, the empty state for a number with no arrival, and the hops to the lost-and-found, claim
 * and map screens. The second test fills the lost-item form. It checks that a missing first name
 * is refused, picks a date, a time and a photo, and reads what the fake server received. Both
 * tests enter through openBaggage, which needs home showing.
 */
package com.renralin.utapao

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.menu.BaggageActivity
import com.renralin.utapao.ui.menu.BaggageClaimActivity
import com.renralin.utapao.ui.menu.BaggageLostActivity
import com.renralin.utapao.ui.menu.BaggageMenuActivity
import com.renralin.utapao.utils.activity.ShowPictureNoAniActivity
import com.renralin.utapao.utils.attachFile.GalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Baggage claim and the lost-and-found report, from the arrivals grid of home. */
@RunWith(RobolectricTestRunner::class)
class BaggageTest {

    private val driver = AppDriver()
    /**
     * Lazy, so home is reached only once a test uses it. JUnit builds a new instance for each test
     * method, so each test starts its own journey.
     */
    private val home by lazy { driver.reachHome() }

    /**
     * Runs after every test, failed or not, so the driver is stopped even when an assertion
     * throws.
     */
    @After
    fun tearDown() = driver.stop()

    @Test
    fun todaysArrivalsShowTheirBeltAndAPickedFlightItsClaim() {
        openBaggage()
        val list = driver.view<RecyclerView>(R.id.rvList)
        // The list must be shown and also hold four rows. A count alone could pass while the list
        // is still hidden.
        driver.waitUntil("today's arrivals") { list.isShown && list.adapter?.itemCount == 4 }
        // Each row is flattened to its visible texts, so a row reads as a label, the flight, a
        // label, then the belt.
        val rows = (0 until 4).map { texts(driver.row(list, it)) }
        // The expected order is the adapter's order, not sorted by flight or by belt.
        assertEquals(listOf("NW 612" to "4", "SC 102" to "1", "LW 882" to "3", "AJ 204" to "2").map { (flight, belt) ->
            listOf("Flight", flight, "Belt", belt)
        }, rows)

        // Typing only the digits narrows the list to LW 882, so a partial number is enough to
        // match.
        driver.view<EditText>(R.id.edtFlightNumber).setText("882")
        driver.waitUntil("LW 882") { list.adapter?.itemCount == 1 }
        driver.click(driver.row(list, 0))
        driver.waitForText("Baggage is on conveyor belt 3")
        // The claim screen repeats the picked flight under tvFightNumberP2.
        assertEquals("LW 882", driver.view<TextView>(R.id.tvFightNumberP2).text)
        driver.click(driver.view(R.id.btnLostFound))
        assertTrue(driver.activity is BaggageLostActivity)
        driver.activity.finish()

        // A departure has no claim: nothing arrives by that number today.
        driver.click(driver.view(R.id.btnClose))
        openBaggage()
        driver.view<EditText>(R.id.edtFlightNumber).setText("SC 101")
        // Both halves are checked: the list hides and the no-results text shows.
        driver.waitUntil("no arrivals") { !driver.view<View>(R.id.rvList).isShown && driver.view<View>(R.id.tvNoResults).isShown }

        driver.click(driver.view(R.id.btnLostFound))
        // With no claim picked, the same button leads to the baggage menu instead of straight to
        // the lost form as above.
        assertTrue(driver.activity is BaggageMenuActivity)
        driver.click(driver.view(R.id.btnBaggageClaim))
        assertTrue(driver.activity is BaggageClaimActivity)
        driver.click(driver.view(R.id.btnNavigation))
        // The map screen gets its picture as the intent extra "url", built on the fake server's
        // base URL.
        assertEquals(driver.server.baseUrl + "img/map-baggage-hall.png",
            (driver.activity as ShowPictureNoAniActivity).intent.getStringExtra("url"))
    }

    @Test
    fun aLostItemIsReportedWithItsPhotoAndAMissingFieldIsRefused() {
        openBaggage()
        // The first click goes from the claim search to the baggage menu, as in the first test,
        // and the second goes from the menu to the lost form. Both buttons share one id.
        driver.click(driver.view(R.id.btnLostFound))
        driver.click(driver.view(R.id.btnLostFound))
        val form = driver.activity as BaggageLostActivity
        val countries = driver.view<Spinner>(R.id.spnAddCountry)
        // All nine countries must be loaded before a pick by position, or setSelection(2) below
        // could land on another entry.
        driver.waitUntil("the countries") { countries.adapter?.count == 9 }
        driver.view<EditText>(R.id.edtSurname).setText("Jaidee")
        // Only the surname is filled, so the first missing field reported is the first name.
        driver.click(driver.view(R.id.btnSubmit))
        assertTrue(driver.texts().contains("Please fill in First Name"))
        driver.dialog!!.dismiss()

        driver.view<EditText>(R.id.edtFirstName).setText("Somchai")
        driver.view<EditText>(R.id.edtDetailAsset).setText("Blue suitcase")
        driver.view<Spinner>(R.id.spnTypeCard).setSelection(1)
        // The pause lets the spinner's new selection be handled before the card number is typed.
        driver.settle(quietMs = 300)
        driver.view<EditText>(R.id.edtCardID).setText("AA1234567")
        countries.setSelection(2)
        driver.settle(quietMs = 300)
        // Position 2 of the loaded list is Japan, and the choice is mirrored into tvAddCountry.
        assertEquals("Japan", driver.view<TextView>(R.id.tvAddCountry).text)
        driver.view<EditText>(R.id.edtAddCity).setText("Osaka")
        // The date picker shows over the time picker: a date first, then the time.
        driver.click(driver.view(R.id.tvLostDateTime))
        (driver.dialog as DatePickerDialog).run { updateDate(2025, 0, 5); driver.click(getButton(BUTTON_POSITIVE)) }
        // Several dialogs have been shown by now, so the last TimePickerDialog is taken from all
        // shown dialogs rather than from driver.dialog.
        ShadowDialog.getShownDialogs().filterIsInstance<TimePickerDialog>().last().run {
            updateTime(14, 30); driver.click(getButton(BUTTON_POSITIVE))
        }
        // The regex fixes only the time and leaves the date's display format free.
        assertTrue(driver.view<TextView>(R.id.tvLostDateTime).text.matches(Regex(".+ 14:30")))

        val photos = driver.view<RecyclerView>(R.id.rvAttachFile)
        // Before any photo is added, row 0 of the attachment list is the add button.
        driver.click(driver.row(photos, 0).findViewById(R.id.add_file))
        (driver.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        handBackPicture(form)
        // Two rows are expected: the new photo plus the add button.
        driver.waitUntil("the photo") { photos.adapter!!.itemCount == 2 }
        driver.click(driver.row(photos, 0).findViewById(R.id.image_attach))
        assertTrue(driver.activity is GalleryActivity)
        assertEquals(1, driver.view<ViewPager2>(R.id.vpPicShow).adapter!!.itemCount)
        driver.activity.finish()

        driver.click(driver.view(R.id.btnSubmit))
        driver.waitForText("Report LF0001 received: we will contact you when your item is found")
        assertTrue(driver.server.uploads.containsKey("lost-LF0001-0.jpg"))
        // updateDate(2025, 0, 5) reaches the server as 2025-01-05 because the picker counts months
        // from 0, so 0 is January.
        assertEquals("2025-01-05 14:30", driver.server.lostReports.last()["lost_date"].asString)
        driver.waitUntil("home") { driver.activity is MainActivity }
    }

    /** From home, the BAGGAGE CLAIM item of the arrivals grid. */
    private fun openBaggage() {
        driver.click(home.findViewById(R.id.btnTabRight))
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        // A ViewPager2's first child is its inner RecyclerView. The holder at position 1 is the
        // arrivals page, and the grid is found by id inside it.
        val grid = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<RecyclerView>(R.id.rvMenuGrid)
        // The item is found by its label, so a change in the grid's order does not break the test.
        val item = (0 until grid.adapter!!.itemCount)
            .first { driver.row(grid, it).findViewById<TextView>(R.id.tvMenuName).text == "BAGGAGE CLAIM" }
        driver.click(driver.row(grid, item).findViewById(R.id.btnBgCard))
        assertTrue(driver.activity is BaggageActivity)
    }

    /** The texts a view shows, blank ones left out. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }
}
