/*
 * Shows one submitted travel COVID form: it fetches the form by covidId, stores the flight details
 * and each traveler through CovidFormUtils, then shows the first traveler as the member row and
 * the rest in a companion list. Control runs onCreate, then getFromIntent, then getCovidForm, and
 * the answer returns through onSuccessResult to saveDataToSharePre. Only that path calls setView
 * and then setClick, so the buttons are wired only after the data has loaded. Tapping a traveler
 * opens a domestic or international detail screen. Removing the form needs a confirmation, and
 * success clears the stored info and restarts at MainActivity, then ConfirmFlightNumberActivity.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.TravelCompanionAdapter
import com.renralin.utapao.ui._model.CMModel
import com.renralin.utapao.ui._model.CovidFormResponse
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.FileUtils
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_new_consent_form_tarvel.*
import kotlinx.android.synthetic.main.view_head_back.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Acts as its own listener for two things: adapter card taps (onClickCard) and network results
 * (onSuccessResult and onErrorResult). Both network requests pass this as the listener, so one
 * onSuccessResult must route on apiCode.
 */
class NewConsentFormTravelActivity : BaseActivity(), TravelCompanionAdapter.OnClickCardListener,
    ServiceResponseListener {
    /**
     * Read from the launching bundle and only forwarded unchanged in every bundle this screen
     * sends to the detail screens.
     */
    private var isFromType = ""
    /**
     * Sent as "covid_id" by both getCovidForm and removeCovidForm. It stays "" when the bundle is
     * null, but then no request is made.
     */
    private var covidId = ""
    /**
     * Compared with R.string.text_covid_form to choose between going back to a cleared
     * MainActivity stack and a normal back.
     */
    private var activity = ""

    /**
     * Assigned only in setView, which runs before setClick, so the blockMember handler never reads
     * it uninitialised. If the bundle is null or the load fails, setClick never runs.
     */
    private lateinit var infoList: ArrayList<PersonalInformation>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_consent_form_tarvel)
        // Reads the bundle and starts the form request. With no bundle, nothing loads and the
        // buttons stay unwired.
        getFromIntent()
        FileUtils.deleteFile(this)
    }

    /**
     * The system back button follows the same rule as btnHeadBack. When launched from the
     * COVID-form entry, it clears the stack to MainActivity instead of popping back to the
     * previous screen.
     */
    override fun onBackPressed() {
        if (activity == getString(R.string.text_covid_form)){
            openActivityAndClearStack(this, MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Every key falls back to "" when it is absent. The request is sent only inside let, that is,
     * only when a bundle exists.
     */
    private fun getFromIntent() {
        val bundle = getBundleFromIntent(this)
        bundle?.let {
            setTitleAppBar(it.getString("isTitleMenu", ""))

            isFromType = it.getString("isFromType", "")
            covidId = it.getString("covidId", "")
            activity = it.getString("Activity", "")

            getCovidForm()
        }
    }

    /**
     * Runs after each successful load, because saveDataToSharePre calls it after setView. It
     * depends on infoList having been set just before.
     */
    private fun setClick() {
        btnHeadBack.onClick {
            if (activity == getString(R.string.text_covid_form)) {
                openActivityAndClearStack(
                    this@NewConsentFormTravelActivity,
                    MainActivity::class.java
                )
            } else {
                // This branch is reached only when activity differs from the COVID-form string, so
                // onBackPressed ends in super.onBackPressed.
                onBackPressed()
            }
        }
        // Opens the member's own detail screen. With an empty infoList, directionType becomes "",
        // which getNextActivity sends to the international screen, and personalId is "". The !!
        // needs the stored member entry to carry directionType and id, which saveDataToSharePre
        // always sets for directionType.
        blockMember.onClick {
            val directionType = if (infoList.isNotEmpty()) infoList[0].directionType!! else ""
            val nextActivity = getNextActivity(directionType)
            val personalId = if (infoList.isNotEmpty()) infoList[0].id!! else ""
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.text_covid_form))
            bundle.putString("isFromType", isFromType)
            // Marks the detail screen as showing the member entry, which matches the infoType tag
            // written for index 0 in saveDataToSharePre.
            bundle.putString("isAddCompanionIdentity", "AddMemberIdentity")
            bundle.putString("isViewForm", "ViewIdentity")
            bundle.putString("personalId", personalId)
            openActivityWithBundle(nextActivity, bundle)
        }
        blockNext.onClick {
            // The form is deleted only after the user confirms. Cancelling does nothing.
            showDialogConfirm(object : OnDialogCallbackListener {
                override fun onSubmit() {
                    removeCovidForm()
                }

                override fun onCancel() {
                }
            }, getString(R.string.confirm_remove_covid_form))
        }
    }

    /**
     * Receives the raw "data" object. A missing "created_date" or "flight_no" makes getString
     * throw a JSONException, which reaches the catch in saveDataToSharePre and shows as an error
     * dialog.
     */
    private fun setView(data: JSONObject) {
        val c = Calendar.getInstance()
        c.time = Date()
        val date_format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        date_format.timeZone = TimeZone.getTimeZone("UTC")
        date_format.timeZone = TimeZone.getDefault()

        tvSubmitDate.text = data.getString("created_date")
        flightNoTextView.text = data.getString("flight_no")

        // Reads back the entries that saveDataToSharePre just stored. "AddMemberIdentity" selects
        // the one written for companion index 0.
        infoList = CovidFormUtils.getPersonalInfoList(this, "AddMemberIdentity")
        // With no stored member, tvMember keeps its layout text.
        if (infoList.isNotEmpty()) {
            tvMember.text =
                infoList[0].firstName + " " + infoList[0].lastName
        }

        // A fresh adapter is built on every load. It lists the companions one per row, because the
        // grid has a span of 1.
        val travelCompanionAdapter = TravelCompanionAdapter()
        travelCompanionRecyclerView.setHasFixedSize(true)
        travelCompanionRecyclerView.layoutManager = GridLayoutManager(this, 1)
        travelCompanionRecyclerView.adapter = travelCompanionAdapter
        travelCompanionAdapter.setOnClickCardListener(this)

        //Companion

        val travelInfoList =
            CovidFormUtils.getPersonalInfoList(this, "AddCompanionIdentity")
        // Holds every traveler after the first. For example, a form with three companion entries
        // shows one member row and two cards here.
        travelCompanionAdapter.setItem(travelInfoList)
    }

    /**
     * Opens the tapped companion's detail screen. directionType must be non-null because of the
     * !!.
     */
    override fun onClickCard(model: PersonalInformation) {
        val directionType = model.directionType
        val nextActivity = getNextActivity(directionType!!)
        val personalId = model.id
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.text_covid_form))
        bundle.putString("isFromType", isFromType)
        // Tags the request as a companion, unlike the "AddMemberIdentity" sent by the member row.
        bundle.putString("isAddCompanionIdentity", "AddCompanionIdentity")
        bundle.putString("isViewForm", "ViewIdentity")
        bundle.putString("personalId", personalId)
        openActivityWithBundle(nextActivity, bundle)
    }

    /**
     * Only an exact, case-sensitive "domestics" goes to the domestic screen. Any other value,
     * including "", goes to the international screen.
     */
    private fun getNextActivity(directionType: String): Class<out BaseActivity> {
        return if (directionType == "domestics") PersonalDomesticInfoActivity::class.java else PersonalInternationalInfoActivity::class.java
    }

    /**
     * The result arrives in onSuccessResult or onErrorResult under APICode.getCovidForm.
     */
    private fun getCovidForm() {
        val params = JSONObject()
        params.put("covid_id", covidId)
        RetrofitClient().newInstance()
            .setNetworkCall(
                this, this, params,
                APICode.url, APICode.getCovidForm, false, "LoadingShowBackground"
            )
    }

    /**
     * The result arrives under APICode.removeCovidForm. The request sends only covidId, so it
     * deletes the form whose id came from the launching bundle.
     */
    internal fun removeCovidForm() {
        val params = JSONObject()
        params.put("covid_id", covidId)
        RetrofitClient().newInstance()
            .setNetworkCall(
                this, this, params,
                APICode.url, APICode.removeCovidForm, false, "LoadingShowBackground"
            )
    }

    /**
     * Routes on apiCode because both requests share this listener. A successful load hands the
     * JSON body to saveDataToSharePre.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        if (apiCode == APICode.removeCovidForm) {
            try {
                val data = strJson
                val model : CMModel? = Gson().fromJson(data, CMModel::class.java)
                // Gson returns null for an empty body. A null model or any status_code other than
                // Configs.CODE_SUCCESS shows no dialog and leaves the screen as it is.
                if (model!=null && model.status_code == Configs.CODE_SUCCESS) {
                    showDialogAlertListener(
                        true,
                        getString(R.string.success),
                        object : OnDialogDismissListener {
                            override fun onDismiss() {
                                // Local traveler data is cleared only after the user dismisses the
                                // success dialog, and before navigating away.
                                CovidFormUtils.clearPersonalInfoCovidForm(this@NewConsentFormTravelActivity)

                                openActivityAndClearStack(
                                    this@NewConsentFormTravelActivity,
                                    MainActivity::class.java
                                )
                                // Runs after MainActivity has been opened with a cleared stack.
                                // The bundle for ConfirmFlightNumberActivity holds only the title
                                // and carries no covidId.
                                val bundle = Bundle()
                                bundle.putString(
                                    "isTitleMenu",
                                    getString(R.string.text_covid_form)
                                )
                                openActivityWithBundle(ConfirmFlightNumberActivity::class.java, bundle)
                            }
                        })
                }
            } catch (e: Exception) {
                // Any failure while parsing the removal reply becomes an error dialog. When the
                // exception has no message, its stack trace is printed.
                showDialogAlert(false, e.message ?: let {
                    e.printStackTrace()
                    Unit.toString()
                })
            }

        } else if (apiCode == APICode.getCovidForm) {
            saveDataToSharePre(strJson)
        }
    }

    /**
     * Serves both requests. A failed load leaves the views empty and the buttons unwired, because
     * setView and setClick never run.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        showDialogAlert(false, msg)
    }

    private fun saveDataToSharePre_(strJson: String) {
        try {
            val jsonObject = JSONObject(strJson)
            val data = jsonObject.getJSONObject("data")

            CovidFormUtils.clearPersonalInfo(this)

            val flight_type = getStringFromJsonKey(data, "flight_type")
            val companionArray = data.getJSONArray("companion")
            val covidId = getStringFromJsonKey(data, "covid_id")
            val flightNo = getStringFromJsonKey(data, "flight_no")
            val flightDate = getStringFromJsonKey(data, "flight_date")

            val flightInfo = PersonalInformation(
                covidId = covidId,
                flightNo = flightNo,
                flightDate = flightDate
            )

            CovidFormUtils.setFlightInfo(this, flightInfo)

            if (companionArray.length() == 1) {
                travelCompanionTitle.visibility = View.GONE
            }
            for (i in 0 until companionArray.length()) {
                val directionType =
                    if ("domestics".equals(flight_type, ignoreCase = true)) "domestics" else "international"
                val companionData = companionArray.getJSONObject(i)

                val _id = getStringFromJsonKey(companionData, "identity_no")
                val first_name = getStringFromJsonKey(companionData, "first_name")
                val middle_name = getStringFromJsonKey(companionData, "middle_name")
                val last_name = getStringFromJsonKey(companionData, "last_name")
                val identity_no = getStringFromJsonKey(companionData, "identity_no")
                val telephone = getStringFromJsonKey(companionData, "telephone")
                val nation = getStringFromJsonKey(companionData, "nation")
                val gender = getStringFromJsonKey(companionData, "gender")
                val birth_date = getStringFromJsonKey(companionData, "birth_date")
                val transport_type = getStringFromJsonKey(companionData, "vehicle_type")
                val number_plate = getStringFromJsonKey(companionData, "seat_no")
                val visa_no = getStringFromJsonKey(companionData, "visa_no")
                val occupation = getStringFromJsonKey(companionData, "occupation")
                val occupationOther = getStringFromJsonKey(companionData, "occupation_other")
                val residence = getStringFromJsonKey(companionData, "where_board")
                val longStay = getStringFromJsonKey(companionData, "long_stay")
                val city = getStringFromJsonKey(companionData, "city")
                val country = getStringFromJsonKey(companionData, "country")
                val address = getStringFromJsonKey(companionData, "address")
                val email = getStringFromJsonKey(companionData, "email")
                val first_trip = getStringFromJsonKey(companionData, "first_trip")
                val tour_group = getStringFromJsonKey(companionData, "tour_group")
                val accommodation = getStringFromJsonKey(companionData, "accommodation")
                val next_city = getStringFromJsonKey(companionData, "next_city")
                val purposeVisit = getStringFromJsonKey(companionData, "purpose_visit")
                val purposeVisitOther = getStringFromJsonKey(companionData, "purpose_visit_other")
                val yearIncome = getStringFromJsonKey(companionData, "year_income")

                val symptoms = getStringFromJsonKey(companionData, "symptoms")
                val symptoms_type = getStringFromJsonKey(companionData, "symptoms_type")
                val symptoms_type_list = getArrayFromJsonKey(companionData, "symptoms_type_list")
                val symptoms_type_list_other =
                    getStringFromJsonKey(companionData, "symptoms_type_list_other")
                val typeFillForm = getStringFromJsonKey(companionData, "covid_form_fill_type")

                val isAddCompanionIdentity =
                    if (i == 0) "AddMemberIdentity" else "AddCompanionIdentity"

                val personalInfo = PersonalInformation(
                    id = _id,
                    firstName = first_name,
                    middleName = middle_name,
                    lastName = last_name,
                    gerder = gender,
                    citizenId = identity_no,
                    nationality = nation,
                    dateOfBirth = birth_date,
                    typeOfVehicle = transport_type,
                    seatNo = number_plate,
                    visaNo = visa_no,
                    occupation = occupation,
                    occupationOther = occupationOther,
                    countyBoard = residence,
                    lengthOfStay = longStay,
                    city = city,
                    countyResidence = country,
                    address = address,
                    telephone = telephone,
                    email = email,
                    tripThailand = first_trip,
                    tourGroups = tour_group,
                    accommodation = accommodation,
                    disembarkation = next_city,
                    purpose = purposeVisit,
                    purposeOther = purposeVisitOther,
                    yearlyIncome = yearIncome,
                    countriesStayed = symptoms,
                    symptomsType = symptoms_type,
                    symptomsList = symptoms_type_list,
                    symptomsOther = symptoms_type_list_other,
                    directionType = directionType,
                    infoType = isAddCompanionIdentity,
                    fillType = typeFillForm
                )

                CovidFormUtils.setPersonalInfo(this, personalInfo)

            }
            setView(data)
            setClick()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Parses the load reply with Gson, stores the flight data and one PersonalInformation per
     * companion, and then builds the views. The stored info is cleared before parsing, so a parse
     * failure leaves nothing stored. The catch shows the error in a dialog.
     */
    private fun saveDataToSharePre(strJson: String) {
        try {
            CovidFormUtils.clearPersonalInfo(this)

            val json_res: CovidFormResponse =
                Gson().fromJson(strJson, CovidFormResponse::class.java)

            // With exactly one entry, there are only the member's details and no companions, so
            // the heading is hidden. With zero entries, nothing is stored and the heading stays
            // visible.
            if (json_res.data.companion.size == 1) {
                travelCompanionTitle.visibility = View.GONE
            }

            val covidId = json_res.data.covid_id
            val flightNo = json_res.data.flight_no
            val flightDate = json_res.data.flight_date
            val flightInfo = PersonalInformation(
                covidId = covidId,
                flightNo = flightNo,
                flightDate = flightDate
            )
            // Flight data is stored separately from the travelers, in a PersonalInformation that
            // holds only covidId, flightNo and flightDate.
            CovidFormUtils.setFlightInfo(this, flightInfo)

            for (i in 0 until json_res.data.companion.size) {
                // Worked out from the form-level flight_type, so every traveler on a form gets the
                // same direction. For example, "DOMESTICS" gives "domestics", and "" gives
                // "international".
                val directionType =
                    if ("domestics".equals(
                            json_res.data.flight_type,
                            ignoreCase = true
                        )
                    ) "domestics" else "international"

                val _id = json_res.data.companion[i]._id
                val first_name = json_res.data.companion[i].first_name
                val middle_name = json_res.data.companion[i].middle_name
                val last_name = json_res.data.companion[i].last_name
                val identity_no = json_res.data.companion[i].identity_no
                val telephone = json_res.data.companion[i].telephone
                val nation = json_res.data.companion[i].nation
                val gender = json_res.data.companion[i].gender
                val birth_date = json_res.data.companion[i].birth_date
                val transport_type = json_res.data.companion[i].vehicle_type
                val number_plate = json_res.data.companion[i].seat_no
                val visa_no = json_res.data.companion[i].visa_no
                val occupation = json_res.data.companion[i].occupation
                val occupationOther = json_res.data.companion[i].occupation_other
                val residence = json_res.data.companion[i].where_board
                val longStay = json_res.data.companion[i].long_stay
                val city = json_res.data.companion[i].city
                val country = json_res.data.companion[i].country
                val address = json_res.data.companion[i].address
                val email = json_res.data.companion[i].email
                val first_trip = json_res.data.companion[i].first_trip
                val tour_group = json_res.data.companion[i].tour_group
                val accommodation = json_res.data.companion[i].accommodation
                val next_city = json_res.data.companion[i].next_city
                val purposeVisit = json_res.data.companion[i].purpose_visit
                val purposeVisitOther = json_res.data.companion[i].purpose_visit_other
                val yearIncome = json_res.data.companion[i].year_income

                val symptoms = json_res.data.companion[i].symptoms
                val symptoms_type = json_res.data.companion[i].symptoms_type
                val symptoms_type_list = json_res.data.companion[i].symptoms_type_list
                val symptoms_type_list_other =
                    json_res.data.companion[i].symptoms_type_list_other
                val typeFillForm = json_res.data.companion[i].covid_form_fill_type

                // This tag is how setView later tells the member (index 0) from the companions
                // (every later index).
                val isAddCompanionIdentity =
                    if (i == 0) "AddMemberIdentity" else "AddCompanionIdentity"

                val personalInfo = PersonalInformation(
                    id = _id,
                    firstName = first_name,
                    middleName = middle_name,
                    lastName = last_name,
                    gerder = gender,
                    citizenId = identity_no,
                    nationality = nation,
                    dateOfBirth = birth_date,
                    typeOfVehicle = transport_type,
                    seatNo = number_plate,
                    visaNo = visa_no,
                    occupation = occupation,
                    occupationOther = occupationOther,
                    countyBoard = residence,
                    lengthOfStay = longStay,
                    city = city,
                    countyResidence = country,
                    address = address,
                    telephone = telephone,
                    email = email,
                    tripThailand = first_trip,
                    tourGroups = tour_group,
                    accommodation = accommodation,
                    disembarkation = next_city,
                    purpose = purposeVisit,
                    purposeOther = purposeVisitOther,
                    yearlyIncome = yearIncome,
                    countriesStayed = symptoms,
                    symptomsType = symptoms_type,
                    symptomsList = symptoms_type_list,
                    symptomsOther = symptoms_type_list_other,
                    directionType = directionType,
                    infoType = isAddCompanionIdentity,
                    fillType = typeFillForm
                )

                // Written once per traveler, in response order. setView reads the entries back by
                // their infoType tag.
                CovidFormUtils.setPersonalInfo(this, personalInfo)

            }
            // The body is parsed a second time with org.json, because setView reads its fields
            // from a JSONObject rather than from the Gson model. A missing "data" key throws here.
            val jsonObject = JSONObject(strJson)
            val data = jsonObject.getJSONObject("data")
            setView(data)
            setClick()

        } catch (e: Exception) {
            e.printStackTrace()
            showDialogAlert(false, e.message ?: e.toString())
        }

    }

    /**
     * Returns "" instead of throwing when the key is absent. org.json's getString also turns a
     * non-string value into text, for example 12 becomes "12".
     */
    private fun getStringFromJsonKey(obj: JSONObject, key: String?): String {
        return try {
            obj.getString(key)
        } catch (e: org.json.JSONException) {
            ""
        }
    }

    /**
     * A missing key or a non-array value gives an empty list. If an element fails part-way
     * through, the elements already read are kept.
     */
    private fun getArrayFromJsonKey(obj: JSONObject, key: String?): ArrayList<String> {
        val arr = ArrayList<String>()
        try {
            val tmpArray = obj.getJSONArray(key)
            for (i in 0 until tmpArray.length()) {
                arr.add(tmpArray.getString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return arr
    }
}
