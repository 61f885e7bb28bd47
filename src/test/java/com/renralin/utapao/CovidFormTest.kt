/*
 * Walks the health declaration flow from home's menu sheet. The steps are: choose a flight, choose
 * how to fill in, enter personal details, answer the countries and symptoms page, submit, and read
 * back the saved form. Each private helper drives one screen and leaves the next screen on top, so
 * they are called in flow order: pickFlight, fillBy, fillIn, answerHealth, submit. Home is reached
 * before every test. The real spinner selection property is set when the instance is built and
 * cleared at teardown. The expected names, numbers and flights are the fake server's data.
 */
package com.renralin.utapao

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.SpinnerStringAdapter
import com.renralin.utapao.ui.covid_form.ConfirmFlightNumberActivity
import com.renralin.utapao.ui.covid_form.ConsentFormActivity
import com.renralin.utapao.ui.covid_form.CovidFormActivity
import com.renralin.utapao.ui.covid_form.NewConsentFormTravelActivity
import com.renralin.utapao.ui.covid_form.PersonalDomesticInfoActivity
import com.renralin.utapao.ui.covid_form.PersonalInternationCommunicableActivity
import com.renralin.utapao.ui.covid_form.PersonalInternationalInfoActivity
import com.renralin.utapao.ui.covid_form.RegisterCovidFormActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class CovidFormTest {

    private val driver = AppDriver()

    init {
        // A spinner tells its listener of a new selection after layout, as on a device, not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @Before
    fun reachHome() {
        driver.reachHome()
    }

    @After
    fun tearDown() {
        // Cleared so other test classes get Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        driver.stop()
    }

    /** From home's menu sheet, opens the health form item (menu item 3). */
    private fun openHealthForm() {
        driver.click(driver.menuRow(driver.activity, "Health declaration form").findViewById(R.id.btnCardMenu))
    }

    /**
     * The flight spinner's adapter, cast so the flight numbers it holds can be read.
     */
    private fun flightList() = driver.view<Spinner>(R.id.spinnerFlightNo).adapter as SpinnerStringAdapter

    /** On the flight screen: picks [number] from the server's list, with auto-fill [autoFill], and goes on. */
    private fun pickFlight(number: String, autoFill: Boolean = false) {
        // The spinner stays hidden until the server's flights arrive.
        driver.waitUntil("the flight list") { driver.view<View>(R.id.spinnerFlightNo).visibility == View.VISIBLE }
        // The flight is selected by its index in the loaded list.
        driver.view<Spinner>(R.id.spinnerFlightNo).setSelection(flightList().list.indexOf(number))
        driver.view<CheckBox>(R.id.checkBoxAutoFill).isChecked = autoFill
        // With real spinner selection the listener hears of the pick after layout, so the pause
        // lets it arrive before Next.
        driver.settle(quietMs = 300)
        driver.click(driver.view(R.id.blockNext))
    }

    /** On the fill-type screen: picks the option [block] and goes on. */
    private fun fillBy(block: Int) {
        driver.waitUntil("the fill type") { driver.activity is RegisterCovidFormActivity }
        driver.click(driver.view(block))
        driver.click(driver.view(R.id.btnNext))
    }

    /** Types [texts] into the fields by id, accepts the terms and goes on. */
    private fun fillIn(vararg texts: Pair<Int, String>) {
        for ((id, text) in texts) driver.view<EditText>(id).setText(text)
        // The terms box must be checked, or Next stops with the terms message, as
        // requiredChoicesAndFieldsAreAskedFor shows.
        driver.view<CompoundButton>(R.id.ivCheckBox).isChecked = true
        driver.click(driver.view(R.id.btnNext))
    }

    /** On the countries-and-symptoms screen: answers and goes on. */
    private fun answerHealth(countries: String, symptom: String?) {
        assertTrue(driver.activity is PersonalInternationCommunicableActivity)
        driver.view<EditText>(R.id.edtCountriesStayed).setText(countries)
        // Exactly one of the two radios is checked, and a symptom box is ticked only with the
        // have-symptoms answer.
        driver.view<CompoundButton>(if (symptom == null) R.id.radioNoSymptoms else R.id.radioHaveSymptoms).isChecked = true
        symptom?.let { box(it).isChecked = true }
        driver.click(driver.view(R.id.btnNext))
    }

    private fun box(text: String): CheckBox {
        val boxes = driver.view<ViewGroup>(R.id.haveSymptomsCheckboxLayout)
        // Finds the symptom box by its label, and first throws if no box matches.
        return (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.first { it.text == text }
    }

    /** On the form: submits it, confirms the notice [change] of the member's saved flight, and waits for the saved form. */
    private fun submit(change: String? = null) {
        assertTrue(driver.activity is CovidFormActivity)
        driver.click(driver.view(R.id.btnNext))
        // The change notice appears only when the member had another flight saved that day, and it
        // must be confirmed before the form is saved.
        change?.let {
            driver.waitForText(it)
            driver.click(driver.view(R.id.btnSubmit))
        }
        driver.waitUntil("the saved form") { driver.activity is NewConsentFormTravelActivity }
        // The submit date is filled only once the saved form has come back from the server.
        driver.waitUntil("the form from the server") { driver.view<TextView>(R.id.tvSubmitDate).text.isNotEmpty() }
    }

    /** Opens the form for [flight] and fills in the member's details by hand on [screen], the document's [number] in [field]. */
    private fun fillOwn(flight: String, screen: Class<*>, field: Int, number: String) {
        openHealthForm()
        pickFlight(flight)
        fillBy(R.id.blockFillingForm)
        assertTrue(screen.isInstance(driver.activity))
        // Waits until the profile has pre-filled the first name before typing.
        driver.waitUntil("the profile's name") { driver.view<EditText>(R.id.edtFirstName).text.toString() == "Somchai" }
        fillIn(field to number, R.id.edtNationality to "THAI")
    }

    /** The member's own form for today's SC 101. */
    private fun submitOwnForm() {
        // A citizen id is entered on the domestic screen.
        fillOwn("SC 101", PersonalDomesticInfoActivity::class.java, R.id.edtCitizenID, "1103700012345")
        // The member's saved flight of that day was LW 881.
        submit("Your flight has changed from LW 881 to SC 101.")
    }

    private fun companions(): List<String> {
        val list = driver.view<RecyclerView>(R.id.travelCompanionRecyclerView)
        // Reads the rows attached to the RecyclerView rather than the adapter, so only laid-out
        // rows count.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvMember).text.toString() }
    }

    @Test
    fun aNewFormIsFilledInAndSubmitted() {
        submitOwnForm()
        assertEquals("SC 101", driver.view<TextView>(R.id.flightNoTextView).text.toString())
        assertEquals("Somchai Jaidee", driver.view<TextView>(R.id.tvMember).text.toString())
        // The submit date must begin with today's date as LocalDate.toString gives it, yyyy-MM-dd.
        assertTrue(driver.texts().toString(), driver.view<TextView>(R.id.tvSubmitDate).text.startsWith(LocalDate.now().toString()))
    }

    @Test
    fun companionsAreAddedEditedAndViewed() {
        // LW 881 leads to the international screen, which asks for a passport.
        fillOwn("LW 881", PersonalInternationalInfoActivity::class.java, R.id.edtPassport, "AA1234567")
        answerHealth("Singapore", null)

        // A companion goes through the same fill-type, details and health screens as the member.
        driver.click(driver.view(R.id.blockAddIdentity))
        fillBy(R.id.blockFillingForm)
        fillIn(R.id.edtFirstName to "Malee", R.id.edtLastName to "Jaidee", R.id.edtPassport to "AB7654321",
            R.id.edtNationality to "THAI")
        answerHealth("Singapore", "Fever")
        assertEquals(listOf("Malee Jaidee"), companions())

        val row = driver.view<RecyclerView>(R.id.travelCompanionRecyclerView).getChildAt(0)
        // Tapping the row reopens the companion's details for editing.
        driver.click(row.findViewById(R.id.blockMember))
        assertEquals("Malee", driver.view<EditText>(R.id.edtFirstName).text.toString())
        fillIn(R.id.edtFirstName to "Mali")
        // Next passes the health page again with its earlier answers.
        driver.click(driver.view(R.id.btnNext))
        assertEquals(listOf("Mali Jaidee"), companions())

        submit()
        assertEquals("Somchai Jaidee", driver.view<TextView>(R.id.tvMember).text.toString())
        driver.waitUntil("the companions") { companions() == listOf("Mali Jaidee") }
        driver.click(driver.view<RecyclerView>(R.id.travelCompanionRecyclerView).getChildAt(0).findViewById(R.id.blockMember))
        assertTrue(driver.activity is PersonalInternationalInfoActivity)
        // After saving, a companion opens read-only, with a disabled name field.
        assertFalse(driver.view<EditText>(R.id.edtFirstName).isEnabled)
        assertEquals("AB7654321", driver.view<EditText>(R.id.edtPassport).text.toString())
        driver.click(driver.view(R.id.btnNext))
        // The saved fever answer is still ticked.
        assertTrue(box("Fever").isChecked)
    }

    @Test
    fun aPreviousFormOffersItsDetails() {
        openHealthForm()
        // The auto-fill box appears only when a previous form exists, and it starts checked.
        driver.waitUntil("the offer") { driver.view<View>(R.id.checkBoxAutoFill).visibility == View.VISIBLE }
        assertTrue(driver.view<CheckBox>(R.id.checkBoxAutoFill).isChecked)
        pickFlight("SC 101", autoFill = true)
        driver.waitUntil("the form") { driver.activity is PersonalDomesticInfoActivity }
        assertEquals("Jaidee", driver.view<EditText>(R.id.edtLastName).text.toString())
        assertEquals("1103700012345", driver.view<EditText>(R.id.edtCitizenID).text.toString())
    }

    @Test
    fun anIdCardPictureFillsThePersonalDetails() {
        openHealthForm()
        pickFlight("SC 101")
        fillBy(R.id.blockThaiIdCard)
        assertTrue(driver.activity is ConsentFormActivity)
        // Permissions are granted before Next, so the camera flow starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        driver.click(driver.view(R.id.blockNext))
        // readDocumentPicture hands the ID card picture back to be read.
        readDocumentPicture(driver)
        driver.waitUntil("the form") { driver.activity is PersonalDomesticInfoActivity }
        assertEquals("Somchai", driver.view<EditText>(R.id.edtFirstName).text.toString())
        assertEquals("1103700012345", driver.view<EditText>(R.id.edtCitizenID).text.toString())
        // The ID card fills the details, and the nationality block stays hidden.
        assertEquals(View.GONE, driver.view<View>(R.id.blockNationality).visibility)
    }

    @Test
    fun aSavedFormOpensFromHomeAndIsDeleted() {
        submitOwnForm()
        // Back from the saved form returns to home.
        driver.activity.onBackPressed()
        driver.waitUntil("home") { driver.activity is MainActivity }
        driver.settle()
        openHealthForm()
        // With a saved form, the health item opens that form instead of the flight screen.
        assertTrue(driver.activity is NewConsentFormTravelActivity)
        driver.waitForText("Somchai Jaidee")
        driver.click(driver.view(R.id.blockNext))
        // Next then submit deletes the saved form and leads back to the flight screen.
        driver.click(driver.view(R.id.btnSubmit))
        driver.waitUntil("the flight screen") { driver.activity is ConfirmFlightNumberActivity }
        driver.activity.onBackPressed()
        driver.waitUntil("home") { driver.activity is MainActivity }
        driver.settle()
        openHealthForm()
        // Once the form is deleted, the health item opens the flight screen again.
        assertTrue(driver.activity is ConfirmFlightNumberActivity)
    }

    @Test
    fun requiredChoicesAndFieldsAreAskedFor() {
        openHealthForm()
        driver.waitUntil("the flight list") { driver.view<View>(R.id.spinnerFlightNo).visibility == View.VISIBLE }
        // Next with no flight is refused.
        driver.click(driver.view(R.id.blockNext))
        driver.waitForText("Please fill in all required fields")
        driver.dialog!!.dismiss()
        pickFlight("SC 101")
        driver.waitUntil("the fill type") { driver.activity is RegisterCovidFormActivity }
        // Next with no fill type chosen is refused with a prompt to choose.
        driver.click(driver.view(R.id.btnNext))
        driver.waitForText("Please choose")
        driver.dialog!!.dismiss()
        fillBy(R.id.blockFillingForm)
        driver.waitUntil("the profile's name") { driver.view<EditText>(R.id.edtFirstName).text.toString() == "Somchai" }
        // A pre-filled name is not enough: the id and the nationality are required too.
        driver.click(driver.view(R.id.btnNext))
        driver.waitForText("Please fill in all required fields")
        driver.dialog!!.dismiss()
        driver.view<EditText>(R.id.edtCitizenID).setText("1103700012345")
        driver.view<EditText>(R.id.edtNationality).setText("THAI")
        driver.click(driver.view(R.id.btnNext))
        driver.waitForText("Please accept the terms and conditions")
        // The form stays on the details screen until the terms are accepted.
        assertTrue(driver.activity is PersonalDomesticInfoActivity)
    }

    @Test
    fun onlyTodayAndTomorrowCanBeChosen() {
        openHealthForm()
        driver.waitUntil("the flight list") { driver.view<View>(R.id.spinnerFlightNo).visibility == View.VISIBLE }
        assertTrue(flightList().list.containsAll(listOf("SC 101", "LW 881")))
        driver.click(driver.view(R.id.btnFlight))
        val picker = (driver.dialog as DatePickerDialog).datePicker
        // Turns the picker's epoch millis into a local date in the default zone.
        val day = { ms: Long -> Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate() }
        val tomorrow = LocalDate.now().plusDays(1)
        // Only today through tomorrow can be picked.
        assertEquals(LocalDate.now() to tomorrow, day(picker.minDate) to day(picker.maxDate))
        // The picker counts months from 0, so the month value is lowered by 1.
        picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        driver.click((driver.dialog as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        driver.waitUntil("tomorrow's flights") { flightList().list.contains("SC 103") }
        // Tomorrow's list has SC 103 and no longer holds today's SC 101.
        assertFalse(flightList().list.contains("SC 101"))
    }
}
