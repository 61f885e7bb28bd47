/*
 * Lets the user pick a flight date, a direction (international or domestic) and a flight number,
 * then checks that flight with the server before moving on to the COVID form. The date pickers and
 * the direction spinner each trigger a flight-list request for the current `dateSet`, and that
 * response rebuilds the flight-number spinner. `onSuccessResult` sends each response to its
 * handler by API code. Picking a flight number can in turn set the direction spinner, so
 * `isNeedToRefresh` and `flightNoDirection` stop that change from refetching the list. A
 * successful check saves the flight through `CovidFormUtils` and opens one of three screens.
 */
package com.renralin.utapao.ui.covid_form

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.SpinnerStringAdapter
import com.renralin.utapao.ui._model.CMCheckFlight
import com.renralin.utapao.ui._model.DefaultInformation
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.DateUtils
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_confirm_flight_number.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class ConfirmFlightNumberActivity : BaseActivity(), ServiceResponseListener,
        DatePickerDialog.OnDateSetListener, com.layernet.thaidatetimepicker.date.DatePickerDialog.OnDateSetListener {
    /**
     * Flight date as yyyy-MM-dd, sent in every flight request; `setView` must assign it before
     * `getFlightInfoAPI` runs, or the lateinit access throws.
     */
    private lateinit var dateSet: String
    /**
     * Server-side type ("international"/"domestics") of the last chosen flight number, taken from
     * the parallel direction list built in `setFlightNoSpinner`.
     */
    private var flightNoDirection = ""
    /**
     * False only between a flight-number pick that moves the direction spinner and that spinner's
     * next selection, so the change does not refetch the flight list.
     */
    private var isNeedToRefresh = true
    /**
     * Index order matters: 0 is the placeholder, 1 international, 2 domestic; both spinner
     * listeners map text to positions through it.
     */
    var directionList = ArrayList<String>()

    //*** Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_flight_number)
        // Clears any stored form data before this screen sets new flight info.
        CovidFormUtils.clearShareCovidForm(this)
        getFromIntent()
    }

    private fun getFromIntent() {
        val dataBd = getBundleFromIntent(this)
        // With no bundle none of the setup runs, so `dateSet` stays uninitialised and the buttons
        // get no handlers.
        if (dataBd != null) {
            val isTitleMenu = dataBd.getString("isTitleMenu", "")

            setTitleAppBar(isTitleMenu)
            // `setView` runs first because it sets `dateSet`, which both API calls below read.
            setView()
            setClick()
            getFlightInfoAPI()
            getDefaultInfoAPI()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }

        blockBlack.onClick {
            onBackPressed()
        }

        btnFlight.onClick {
            when {
                // Thai-language devices get the third-party picker; the `getYear` helper adds the
                // Buddhist Era offset to its display.
                getLanguageSystem() == "th" -> showBuddhistDatePicker()
                else -> showDatePicker()
            }
        }

        blockNext.onClick {
            when {
                // Every field must hold a real choice: a flight number whose tag is 0, or an empty
                // date or direction text, shows the fill-in alert instead of calling the server.
                TextUtils.isEmpty(getSelectedItemFlightNoSpinner(tvFlightNo)) ||
                        TextUtils.isEmpty(tvFlightDate.text) ||
                        TextUtils.isEmpty(getSelectedDirectionSpinner(tvFlightDirection)) ->
                    showDialogAlert(false, getString(R.string.text_fill_in))
                else -> checkFlight()
            }
        }
    }

    private fun showDatePicker() {
        val currentDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        // The picker allows only today and tomorrow.
        maxDate.add(Calendar.DATE, 1)

        val mDatePickerDialog =
            DatePickerDialog(this, this,
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH))

        mDatePickerDialog.setCanceledOnTouchOutside(false)
        // Min date is the current moment, so earlier days are disabled.
        mDatePickerDialog.datePicker.minDate = currentDate.timeInMillis
        mDatePickerDialog.datePicker.maxDate = maxDate.timeInMillis
        mDatePickerDialog.show()
    }

    private fun showBuddhistDatePicker() {
        val currentDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DATE, 1)
        val datePickerDialog = com.layernet.thaidatetimepicker.date.DatePickerDialog.newInstance(
                this,
                currentDate[Calendar.YEAR],
                currentDate[Calendar.MONTH],
                currentDate[Calendar.DAY_OF_MONTH]
        )
        // Same one-day range as `showDatePicker`, applied through the library's Calendar-based
        // setters.
        datePickerDialog.setMinDate(currentDate)
        datePickerDialog.setMaxDate(maxDate)
        datePickerDialog.show(fragmentManager, "Datepickerdialog")
    }
    //setView
    private fun setView() {
        // Pattern uses the default locale; the result is the yyyy-MM-dd form the API expects.
        val mdformat = SimpleDateFormat("yyyy-MM-dd")
        dateSet = mdformat.format(Calendar.getInstance().time)

        // Shows today in local display format while `dateSet` keeps the API format.
        tvFlightDate.text =
                DateUtils(this).getDateFormatShowLocal(Date(), dateSet, "dd/MM/yyyy")

        setFlightDirectionSpinner()
    }

    private fun setFlightDirectionSpinner() {
        directionList = arrayListOf(
                getString(R.string.please_choose),
                getString(R.string.flight_international),
                getString(R.string.flight_domestic)
        )

        val adapter = SpinnerStringAdapter(this, directionList)
        spinnerFlight.adapter = adapter

        spinnerFlight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // The tag stores the position, so later code can tell the placeholder (0) from a real
            // choice.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                tvFlightDirection.tag = position
                tvFlightDirection.text = directionList[position]

                if (position == 0) {
                    tvFlightDirection.setTextColor(getColor(R.color.txtGray))
                } else {
                    tvFlightDirection.setTextColor(getColor(R.color.txtGrayDark))
                    // Refetches unless the change came from a flight-number pick. Example: picking
                    // a domestic flight sets `flightNoDirection` to "domestics" and
                    // `isNeedToRefresh` to false; the spinner then moves to position 2, whose text
                    // maps to "domestics", so no request is sent.
                    if (isNeedToRefresh ||
                            !getFlightDirectionType(tvFlightDirection.text.toString()).equals(flightNoDirection, true)) {
                        getFlightInfoAPI()
                    }

                    // Resets the flag, so later manual changes refetch again.
                    isNeedToRefresh = true
                }
            }
        }
    }

    /**
     * Rebuilds the flight-number spinner from a fresh flight list, keeping two parallel lists so a
     * picked position also gives that flight's type.
     */
    private fun setFlightNoSpinner(infoList: List<FlightInfo>) {
        val flightNoList = arrayListOf<String>()
        val flightDirectionList = arrayListOf<String>()

        infoList.forEach {
            // Filters by the chosen direction; with the placeholder selected, every flight is
            // kept.
            if (!TextUtils.isEmpty(getSelectedDirectionSpinner(tvFlightDirection))) {
                // Example: flights A (international) and B (domestics) with domestic chosen give
                // ["please choose", B] and ["", "domestics"].
                if (it.flight_type.equals(getSelectedDirectionSpinner(tvFlightDirection), true)) {
                    flightNoList.add(it.flight_number)
                    flightDirectionList.add(it.flight_type)
                }
            } else {
                flightNoList.add(it.flight_number)
                flightDirectionList.add(it.flight_type)
            }
        }

        if (flightNoList.isNotEmpty()) {
            // The placeholder goes in only when a flight matched, so both lists keep the same
            // indexes and position 0 is never a real flight.
            flightNoList.add(0, getString(R.string.please_choose))
            flightDirectionList.add(0, "")
        } else {
            // With no flights the shown number is cleared, so validation in `blockNext` fails.
            tvFlightNo.text = ""
        }

        // A non-empty list already holds the placeholder, so size 1 would mean no real flight.
        if (flightNoList.isNotEmpty() && flightNoList.size != 1) {
            spinnerFlightNo.visibility = View.VISIBLE
        } else {
            spinnerFlightNo.visibility = View.GONE
        }

        // The block shows the not-found alert only when there is nothing to pick; each list
        // rebuild sets a new click handler.
        flightNoBlock.onClick {
            if (flightNoList.isEmpty() || flightNoList.size == 1) {
                showAlertDialog(object : OnDialogCallbackListener {
                    override fun onCancel() {
                    }

                    override fun onSubmit() {

                    }
                }, getString(R.string.text_flight_not_found_alert), getString(R.string.ok))
            }
        }

        if (flightNoList.isNotEmpty() && flightNoList.size != 1) {
            val adapter = SpinnerStringAdapter(this, flightNoList)
            spinnerFlightNo.adapter = adapter

            spinnerFlightNo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Same position tagging as the direction spinner, read by
                    // `getSelectedItemFlightNoSpinner`.
                    tvFlightNo.tag = position
                    tvFlightNo.text = flightNoList[position]

                    if (position == 0) {
                        tvFlightNo.setTextColor(getColor(R.color.txtGray))
                    } else {
                        tvFlightNo.setTextColor(getColor(R.color.txtGrayDark))

                        flightNoDirection = flightDirectionList[position]
                        isNeedToRefresh = true
                        // Finds the direction entry whose server type matches the picked flight
                        // and selects it, setting `isNeedToRefresh` false so that listener skips
                        // the refetch.
                        for (i in directionList.indices) {
                            if (flightNoDirection.equals(getFlightDirectionType(directionList[i]), true)) {
                                tvFlightDirection.text = directionList[i]
                                spinnerFlight.setSelection(i)
                                isNeedToRefresh = false
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a localized direction label to its server type string; any other text, including the
     * placeholder, gives "".
     */
    private fun getFlightDirectionType(flight_type: String) : String {
        return when (flight_type) {
            getString(R.string.flight_domestic) -> "domestics"
            getString(R.string.flight_international) -> "international"
            else -> ""
        }
    }

    /**
     * Returns "" for the placeholder tag 0; a view that was never tagged (null) falls through to
     * its text.
     */
    private fun getSelectedItemFlightNoSpinner(textView: TextView): String {
        return when (textView.tag) {
            0 -> ""
            else -> textView.text.toString()
        }
    }

    /**
     * Same mapping as `getFlightDirectionType`, read from the view's current text.
     */
    private fun getSelectedDirectionSpinner(textView: TextView): String {
        return when (textView.text) {
            getString(R.string.flight_international) -> "international"
            getString(R.string.flight_domestic) -> "domestics"
            else -> ""
        }
    }

    //*** TO Next Activity
    private fun gotoRegisterCovidForm() {
        val dataBd = Bundle()
        dataBd.putString("isTitleMenu", getString(R.string.text_covid_form))
        // Carries the server direction type to the registration form.
        dataBd.putString("direction_type", getSelectedDirectionSpinner(tvFlightDirection))
        openActivityWithBundle(RegisterCovidFormActivity::class.java, dataBd)
    }
    //*** End

    //*** Start Get Service API
    private fun checkFlight() {
        val mContext = this
        // Member id comes from shared preferences, with "" if none is stored.
        val memberID = getSharePreUser(mContext, "UserID", "")
        val json = JSONObject()
        json.put("member_id", memberID)
        // All four values mirror the fields that `blockNext` has just checked.
        json.put("flight_date", dateSet)
        json.put("flight_no", getSelectedItemFlightNoSpinner(tvFlightNo))
        json.put("flight_type", getSelectedDirectionSpinner(tvFlightDirection))
        val rc = RetrofitClient().newInstance()
        // The result comes back through `onSuccessResult` or `onErrorResult`, keyed by
        // `APICode.checkFlight`.
        rc.setNetworkCall(mContext, this, json, APICode.url, APICode.checkFlight, false, "LoadingShowBackground")
    }

    private fun getFlightInfoAPI() {
        val json = JSONObject()
        // Requests every flight type for `dateSet`; filtering by direction happens locally in
        // `setFlightNoSpinner`.
        json.put("flight_sense", "D")
        json.put("flight_type", "")
        json.put("keyword","")
        json.put("flight_date", dateSet)
        val rc = RetrofitClient().newInstance()
        rc.setNetworkCall(this, this, json, APICode.url, APICode.getFlightInfoCovid, false, "LoadingShowBackground")
    }

    private fun getDefaultInfoAPI() {
        val mContext = this
        val memberID = getSharePreUser(mContext, "UserID", "")
        val json = JSONObject()
        json.put("member_id", memberID)
        // The "last" flag asks the server for the member's stored personal info.
        json.put("last","1")
        val rc = RetrofitClient().newInstance()
        rc.setNetworkCall(mContext, this, json, APICode.url, APICode.getDefaultInfo, false, "LoadingShowBackground")
    }
    //*** End

    //*** Override
    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.checkFlight -> {
                try {
                    // Gson returns null for empty input, which is shown as flight not found; parse
                    // failures show the raw response instead.
                    val objResponse = Gson().fromJson(strJson, CMCheckFlight::class.java)
                    if (objResponse != null)
                        gotoNextActivity(objResponse)
                    else
                        showDialogAlert(false, getString(R.string.text_flight_not_found_alert))
                } catch (e: Exception) {
                    showErrorMessage(strJson)
                }
            }
            APICode.getFlightInfoCovid -> {
                val infoList = getFlightInfoModel(strJson)
                // Each flight-list response rebuilds the flight-number spinner and its click
                // handlers.
                setFlightNoSpinner(infoList)
            }
            APICode.getDefaultInfo -> {
                try {
                    val objResponse = Gson().fromJson(strJson, DefaultInformation::class.java)

                    // Stored defaults make the auto-fill box visible and checked, and they are
                    // saved for the later form screens.
                    if (objResponse.data.isNotEmpty()) {
                        checkBoxAutoFill.visibility = View.VISIBLE
                        checkBoxAutoFill.isChecked = true
                        CovidFormUtils.setDefaultPersonalInfo(this@ConfirmFlightNumberActivity, objResponse)
                    }
                } catch (e: Exception) {
                    showErrorMessage(strJson)
                }
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // Every API failure, whatever its code, shows the same flight-not-found alert.
        showDialogAlert(false, getString(R.string.text_flight_not_found_alert))
    }
    //*** End

    private fun filterByDate(list: List<FlightInfo>): List<FlightInfo> {
        val dateUtils = DateUtils(this)
        val listResult: MutableList<FlightInfo> = mutableListOf()
        list.forEach {
            // Joins the flight's date and time into one string and parses it with the full
            // date-time format.
            val stringDate = dateUtils.convertDateStringToDate(
                    dateUtils.sdfDateTimeFullFormat(),"${it.flight_from_date} ${it.flight_from_time}")

            if (stringDate != null) {
                // Keeps only flights whose start is after now; entries that fail to parse are
                // dropped.
                if (dateUtils.isDate1BeforeDate2(Date(), stringDate)) {
                    listResult.add(it)
                }
            }
        }
        return listResult
    }

    private fun gotoNextActivity(response: CMCheckFlight) {
        val covidId = response.data.covid_id
        val isCheckFlightID = response.data.flight_id
        val isFlightType = getSelectedDirectionSpinner(tvFlightDirection)
        val isFlightNo = getSelectedItemFlightNoSpinner(tvFlightNo)
        val isAutoFillFlight = checkBoxAutoFill.isChecked

        val isMyFlightName = response.data.myflight_no_old
        val isSubFlightType = response.data.is_myflight_change
        // Stores the checked flight together with the server's id, old flight number and change
        // flag, so later screens read it from `CovidFormUtils`.
        val personeInfo = PersonalInformation(
                flightId = isCheckFlightID,
                flightNo = isFlightNo,
                flightDate = dateSet,
                flightNoOld = isMyFlightName,
                flightChange = isSubFlightType,
                directionType = isFlightType,
                covidId = covidId
        )
        CovidFormUtils.setFlightInfo(this, personeInfo)

        // Auto-fill picks the personal-info screen by direction: domestic opens the ID-card path
        // and anything else the international self-filling path.
        if (isAutoFillFlight) {
            
            val typeFormSub: Class<*>
            val dataBd = Bundle()
            val isFromType = when (getSelectedDirectionSpinner(tvFlightDirection)) {
                "domestics" -> {
                    typeFormSub = PersonalDomesticInfoActivity::class.java
                    "idcard"
                }

                else -> {
                    typeFormSub = PersonalInternationalInfoActivity::class.java
                    "self-filling"
                }
            }

            dataBd.putString("isTitleMenu", getString(R.string.text_covid_form))
            dataBd.putString("isFromType", isFromType)
            dataBd.putString("isAddCompanionIdentity", "AddMemberIdentity")
            dataBd.putBoolean("isDefaultInfo", true)

            openActivityWithBundle(typeFormSub, dataBd)

        } else if (TextUtils.isEmpty(response.data.covid_id)){
            CovidFormUtils.clearPersonalInfoCovidForm(this)
            gotoRegisterCovidForm()

        } else {
            val dataBd = Bundle()
            dataBd.putString("isTitleMenu", getString(R.string.text_covid_form))
            dataBd.putString("covidId", response.data.covid_id)

            openActivityWithBundle(NewConsentFormTravelActivity::class.java, dataBd)
        }
    }

    override fun onDateSet(p0: DatePicker?, y: Int, m: Int, d: Int) {
        // The picker's month is zero-based: m=0, d=5 gives "01" and "05".
        val isMonth = String.format("%02d", m + 1)
        val isDay = String.format("%02d", d)

        // The API string is built from the year as the picker reports it; only the displayed year
        // goes through `getYear`.
        dateSet = "$y-$isMonth-$isDay" //Save FlightInfo

        val isShowDate = "$isDay/$isMonth/${getYear(y)}"
        tvFlightDate.text = isShowDate //Show UI

        // A new date refetches the flight list, which rebuilds the flight-number spinner.
        getFlightInfoAPI()
    }

    /**
     * Same handling as the platform picker, called by the Thai picker library.
     */
    override fun onDateSet(view: com.layernet.thaidatetimepicker.date.DatePickerDialog?, y: Int, m: Int, d: Int) {
        val isMonth = String.format("%02d", m + 1)
        val isDay = String.format("%02d", d)

        dateSet = "$y-$isMonth-$isDay" //Save FlightInfo

        val isShowDate = "$isDay/$isMonth/${getYear(y)}"
        tvFlightDate.text = isShowDate //Show UI

        getFlightInfoAPI()
    }

    // Thai UI shows Buddhist Era years
    private fun getYear(y: Int) = when (getLanguageSystem()) {
        "th" -> y + 543
        else -> y
    }
}
