/*
 * Drives the content screens reached from home's grid and header buttons against the fake server.
 * Where a test reads counts and names, it takes them from the server's seed. openMenu finds a grid
 * item by label on either tab, page finds a pager page's view by the fragment tag "f" plus its
 * position, rows reads how many rows a page's list shows, and open clicks a card. The tests chain
 * these helpers into journeys through promotions, privileges, place lists and details, bookings
 * with indoor navigation, and the picture viewers. Each test gets a new driver, stopped
 * afterwards, and home is reached lazily on first use.
 */
package com.renralin.utapao

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.renralin.utapao.ui.menu.BlogDetailActivity
import com.renralin.utapao.ui.menu.BlogMainActivity
import com.renralin.utapao.ui.menu.BookingDetailActivity
import com.renralin.utapao.ui.menu.BookingListActivity
import com.renralin.utapao.ui.menu.PromotionActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.utils.activity.ShowPictureIndoorMap
import com.renralin.utapao.utils.activity.ShowPictureNoAniActivity
import com.renralin.utapao.utils.activity.ShowPictureNoAniProfileActivity
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import com.renralin.utapao.utils.attachFile.GalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Promotions, privileges, the shops and services lists with their places, restaurant bookings, and
 * the web pages and picture viewers they open, from home.
 */
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    private val driver = AppDriver()
    /**
     * The application context, used for string resources and for the shared preferences that some
     * tests rewrite.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val home by lazy { driver.reachHome() }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun promotionsAndPrivilegesListWhatRunsTodayAndOpenTheirContent() {
        driver.click(home.findViewById(R.id.btnPromotionMore))
        // rows(0) stays 0 until the first page exists and its list is shown, so this waits for
        // both.
        driver.waitUntil("the promotions") { driver.activity is PromotionActivity && rows(0) == 2 }
        open(page(0), 0)
        // The promotion is loaded as HTML data with a base URL, so its body is read from the
        // shadow's last data load, not from a URL.
        val content = shadowOf(driver.activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(content.data, content.data.contains("Show your boarding pass"))

        driver.activity.finish()
        // Two finishes leave the promotion content and the promotion list, back to home.
        driver.activity.finish()
        openMenu("LOUNGE")
        // On the lounge screen the right tab moves to page 1, the privileges.
        driver.click(driver.view(R.id.btnTabRight))
        driver.waitUntil("the privileges") { rows(1) == 2 }
        open(page(1), 1)
        val web = driver.activity.findViewById<WebView>(R.id.webView)
        // A privilege opens a server page by URL, unlike a promotion's inline HTML.
        assertEquals(driver.server.baseUrl + "web/lounge-offer", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun eachMenuShowsItsCategoriesTheirPlacesAndAPlacesDetail() {
        // Each home label is paired with the category type it lists in the seed.
        val menus = listOf("SHOP & DINE" to "shop", "SERVICES" to "service", "VAT REFUND" to "vatrefund",
            "LOUNGE" to "lounge", "TRANSPORTATION" to "transportation", "TOURIST SPOTS" to "tourist")
        // The expected counts come from the seed itself, so editing the seed needs no new numbers
        // here.
        val categories = driver.server.seed.getValue("categories").asJsonObject
        val places = driver.server.seed.getValue("services").asJsonArray.map { it.asJsonObject }
        for ((menu, type) in menus) {
            openMenu(menu)
            val first = categories.getAsJsonArray(type)[0].asJsonObject
            driver.waitUntil("the places of $menu") { rows(0) > 0 }
            val pages = driver.activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount
            // The lounge is expected to have two pages whatever its categories hold. Every other
            // menu has one page per category of its type.
            assertEquals(menu, if (type == "lounge") 2 else categories.getAsJsonArray(type).size(), pages)
            // A place belongs to a category when their category_id strings are equal.
            val inFirst = places.filter { it["category_id"].asString == first["category_id"].asString }
            assertEquals(menu, inFirst.size, rows(0))
            open(page(0), 0)
            // A place's name is an object of languages, and the English one is expected on screen.
            val name = inFirst[0]["is_name"].asJsonObject["en"].asString
            driver.waitUntil("the detail of $name") { driver.activity is BlogDetailActivity && driver.texts().contains(name) }
            // Outside shops the booking button must stay hidden. Shops are not checked here.
            if (type != "shop") assertFalse(menu, driver.view<View>(R.id.btnBooking).isShown)
            driver.activity.finish()
            // Two finishes leave the detail and the list, back to home for the next menu.
            driver.activity.finish()
        }
    }

    @Test
    fun aPlaceListFiltersByKeywordAndAnEmptyCategoryShowsNoResults() {
        // A third service category with no places and a null picture is added before the screen
        // loads, so its page has nothing to list.
        driver.server.seed.getValue("categories").asJsonObject.getAsJsonArray("service").add(JsonObject().apply {
            addProperty("category_id", "99")
            addProperty("category_cat", "service")
            addProperty("category_name", "Lost property")
            add("category_img", JsonNull.INSTANCE)
        })
        openMenu("SHOP & DINE")
        driver.waitUntil("the restaurants") { rows(0) == 2 }
        page(0).findViewById<EditText>(R.id.autoSearch).setText("noodle")
        // The search runs when the button is pressed, not while typing.
        driver.click(page(0).findViewById(R.id.btnSearch))
        assertEquals(listOf("Noodle Bar"), names(page(0)))
        // The list holds what the server found: clearing the text shows no more.
        page(0).findViewById<EditText>(R.id.autoSearch).setText("")
        // Settling first means any reaction to the cleared text has happened before the check.
        driver.settle()
        assertEquals(listOf("Noodle Bar"), names(page(0)))
        driver.activity.finish()

        openMenu("SERVICES")
        val strip = driver.activity.findViewById<RecyclerView>(R.id.rvList)
        // Three categories are expected: the two seeded ones plus the one added above.
        driver.waitUntil("the categories") { strip.adapter?.itemCount == 3 }
        // A category with no picture still shows its name.
        assertEquals("Lost property", driver.row(strip, 2).findViewById<TextView>(R.id.tvCateName).text.toString())
        // Tapping the strip item moves the pager to page 2.
        driver.click(driver.row(strip, 2).findViewById(R.id.btnCardView))
        driver.waitUntil("the empty category") {
            // The message is compared with the string resource, so it matches whatever the
            // resources hold.
            page(2).findViewById<TextView>(R.id.tvNoResults).run { isShown && text.toString() == app.getString(R.string.no_results_found_lounge) }
        }
    }

    @Test
    fun aPlaceShowsItsDetailAndItsPhotosOpenTheGalleryAtThePickedOne() {
        openMenu("TOURIST SPOTS")
        driver.waitUntil("the markets") { rows(0) == 1 }
        open(page(0), 0)
        driver.waitUntil("the detail") { driver.activity is BlogDetailActivity && driver.texts().contains("Floating Market") }
        // The full text list is printed if the hours or the rating are missing.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("09:00 - 20:00", "4.5")))
        val photos = driver.activity.findViewById<RecyclerView>(R.id.rvListPhoto)
        assertEquals(2, photos.adapter!!.itemCount)
        // Picking the second photo must open the gallery at index 1, checked below.
        driver.click(driver.row(photos, 1).findViewById(R.id.ivPicPreview))
        assertTrue(driver.activity is GalleryActivity)
        assertEquals(1, driver.activity.findViewById<ViewPager2>(R.id.vpPicShow).currentItem)
    }

    @Test
    fun aBookingIsMadeShownWithItsWayListedAndCancelled() {
        openRestaurant(0)
        // Three taps of the add button, then reserve and confirm.
        reserve(3)
        driver.waitUntil("the booking") { driver.activity is BookingDetailActivity && driver.texts().contains("SK001") }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Sky Kitchen", "3", "15")))

        // The way there on the indoor map: across floors, first to the stairs, then on.
        driver.click(driver.view(R.id.btnNavigation))
        val from = driver.activity.findViewById<Spinner>(R.id.spnFinderFrom)
        // All five stations must be loaded before the picks by position below.
        driver.waitUntil("the stations") { from.adapter?.count == 5 }
        from.setSelection(1)
        driver.activity.findViewById<Spinner>(R.id.spnFinderTo).setSelection(3)
        driver.settle()
        val web = shadowOf(driver.activity.findViewById<WebView>(R.id.webView))
        // Positions 1 and 3 give a route across floors. Its first leg runs from S101 to P101.
        assertEquals(driver.server.baseUrl + "mapindoor?start=S101&to=P101", web.lastLoadedUrl)
        driver.click(driver.view(R.id.btnNext))
        // Next shows the second leg, from P201 to S201.
        assertEquals(driver.server.baseUrl + "mapindoor?start=P201&to=S201", web.lastLoadedUrl)
        driver.activity.finish()
        driver.activity.finish()
        // Three finishes step back from the map, the booking detail and the restaurant.
        driver.activity.finish()

        // btnHeadAction on the screen now on top opens the member's bookings.
        driver.click(driver.view(R.id.btnHeadAction))
        val list = driver.activity.findViewById<RecyclerView>(R.id.rvList)
        driver.waitUntil("my bookings") { driver.activity is BookingListActivity && list.adapter?.itemCount == 1 }
        driver.click(driver.row(list, 0).findViewById(R.id.btnCardView))
        driver.waitUntil("the cancel button") { driver.activity.findViewById<View>(R.id.btnCancel).isShown }
        driver.click(driver.view(R.id.btnCancel))
        // Cancel asks for a confirmation, and submit gives it.
        driver.click(driver.view(R.id.btnSubmit))
        driver.waitUntil("the booking gone") { driver.activity is BookingListActivity }
        driver.activity.finish()
        // The list is reopened to show that the cancel reached the server, not only the screen.
        driver.click(driver.view(R.id.btnHeadAction))
        driver.waitUntil("no bookings") { driver.activity.findViewById<View>(R.id.tvNoResults).isShown }
    }

    @Test
    fun aBookingKeepsToThePartyLimitsAndNeedsAKnownIdAndALogin() {
        openRestaurant(1)
        driver.click(driver.view(R.id.btnBooking))
        driver.click(driver.view(R.id.btnPersonAdd))
        // One tap from the start shows 2, so the count starts at 1.
        assertEquals("2", driver.activity.findViewById<TextView>(R.id.tvNumIndex2).text)
        repeat(7) { driver.click(driver.view(R.id.btnPersonAdd)) }
        // Seven more taps would make 9, but the count stops at 6.
        assertEquals("6", driver.activity.findViewById<TextView>(R.id.tvNumIndex2).text)

        // Opened directly with an id the server does not know, passed in the bundle under the
        // extra "data".
        driver.start(Intent(app, BookingDetailActivity::class.java).putExtra("data", Bundle().apply { putString("bookingID", "999") }))
        driver.waitUntil("the unknown booking") { driver.texts().contains("booking not found") }

        // commit writes at once, so the next screen reads the logged-out state.
        app.getSharedPreferences("prefs_user", 0).edit().putBoolean("isLogin", false).commit()
        driver.start(Intent(app, BookingListActivity::class.java).putExtra("data", Bundle()))
        driver.click(driver.view(R.id.btnCancel))
        // Cancelling while logged out leads to the login screen.
        assertTrue(driver.activity is LoginActivity)
    }

    @Test
    fun thePictureViewersShowTheirImage() {
        openRestaurant(0)
        driver.click(driver.view(R.id.btnNavigation))
        assertTrue(driver.activity is ShowPictureNoAniActivity)
        // The picture loads later, so the test waits for a drawable.
        driver.waitUntil("the map picture") { driver.activity.findViewById<ImageView>(R.id.detailImage).drawable != null }

        // The profile picture URL is stored before the profile screen opens, so that screen has a
        // picture to show.
        app.getSharedPreferences("prefs_user", 0).edit().putString("UserImage", driver.server.baseUrl + "img/profile-1001.png").commit()
        driver.click(home.findViewById(R.id.btnProfile))
        driver.click(driver.activity.findViewById(R.id.ivProfile))
        assertTrue(driver.activity is ShowPictureNoAniProfileActivity)
        driver.waitUntil("the profile picture") { driver.activity.findViewById<ImageView>(R.id.detailImageTwo).drawable != null }

        driver.click(driver.menuRow(home, "Terminal map").findViewById(R.id.btnCardMenu))
        assertTrue(driver.activity is ShowPictureIndoorMap && driver.texts().containsAll(listOf("Floor 1", "Floor 2")))
        val picture = driver.activity.findViewById<ImageView>(R.id.detailImage)
        driver.waitUntil("the first floor") { picture.drawable != null }
        val first = picture.drawable
        driver.click(driver.view(R.id.Lin2))
        // The check compares object identity: a new drawable must replace the first floor's.
        driver.waitUntil("the second floor") { picture.drawable != null && picture.drawable !== first }
    }

    /** Opens the restaurant at [position] of SHOP & DINE and waits for its detail. */
    private fun openRestaurant(position: Int) {
        openMenu("SHOP & DINE")
        driver.waitUntil("the restaurants") { rows(0) == 2 }
        open(page(0), position)
        driver.waitUntil("the restaurant") { driver.activity.findViewById<View>(R.id.btnBooking).isShown }
    }

    /** On a restaurant's detail: books a table for [guests] as a person would, and confirms. */
    private fun reserve(guests: Int) {
        driver.click(driver.view(R.id.btnBooking))
        // Each tap adds one guest before the reservation is made and confirmed.
        repeat(guests) { driver.click(driver.view(R.id.btnPersonAdd)) }
        driver.click(driver.view(R.id.btnReserve))
        driver.click(driver.view(R.id.btnSubmit))
    }

    /** Opens the home grid item named [name], on the departure or the arrival page. */
    private fun openMenu(name: String) {
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        // The departure tab is tried first, then the arrival tab. Each click changes the pager's
        // current page, whose holder carries the grid.
        for (tab in listOf(R.id.btnTabLeft, R.id.btnTabRight)) {
            driver.click(home.findViewById(tab))
            // pager.currentItem picks the holder of the page that was just switched to.
            val grid = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
                .itemView.findViewById<RecyclerView>(R.id.rvMenuGrid)
            for (position in 0 until grid.adapter!!.itemCount) {
                val item = driver.row(grid, position)
                if (item.findViewById<TextView>(R.id.tvMenuName).text == name) {
                    driver.click(item.findViewById(R.id.btnBgCard))
                    // Fails at once if the item opened something other than a place list or a web
                    // page.
                    check(driver.activity is BlogMainActivity || driver.activity is WebViewHtmlActivity)
                    return
                }
            }
        }
        // No grid on either tab had the label.
        throw AssertionError("no menu $name on home")
    }

    /** The view of the page at [position] of the current screen's pager. */
    private fun page(position: Int): View =
        (driver.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f$position")?.view
            ?: throw AssertionError("no page $position on ${driver.activity.javaClass.simpleName}")

    private fun list(page: View) = page.findViewById<RecyclerView>(R.id.rvList)

    /** The rows the list of page [position] shows; 0 while the page is not there. */
    private fun rows(position: Int) = try {
        // A hidden list counts as 0 rows, so a wait on rows only succeeds once the list is shown.
        list(page(position)).takeIf { it.isShown }?.adapter?.itemCount ?: 0
    } catch (e: AssertionError) {
        // page throws while its fragment does not exist yet. That is read as 0 rows, so waits keep
        // polling instead of failing.
        0
    }

    /**
     * Reads each row's title in adapter order.
     */
    private fun names(page: View) = (0 until list(page).adapter!!.itemCount).map {
        driver.row(list(page), it).findViewById<TextView>(R.id.tvBlogTitle).text.toString()
    }

    /** Clicks the card at [position] of the list on [page]. */
    private fun open(page: View, position: Int) {
        driver.click(driver.row(list(page), position).findViewById(R.id.btnCardView))
    }
}
