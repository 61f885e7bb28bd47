package com.renralin.utapao.ui.covid_form

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.SpinnerStringAdapter
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson
import java.util.Calendar
import java.util.UUID
import kotlinx.android.synthetic.main.activity_personal_international_info.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

/**
 * Personal information of an international traveller. The entry is passed on as JSON to
 * PersonalInternationCommunicableActivity, which stores it once the health questions are answered.
 */
class PersonalInternationalInfoActivity : BaseActivity(), ServiceResponseListener,
    DatePickerDialog.OnDateSetListener {
    private var isDefaultInfo = false
    private var isFromType = ""
    private var personalId = ""
    private var isAddCompanionIdentity = ""
    private var isViewForm = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_international_info)
        getFromIntent()
    }

    private fun getFromIntent() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            val isTitleMenu = bundle.getString("isTitleMenu", "")
            setTitleAppBar(isTitleMenu)
            isFromType = bundle.getString("isFromType", "")
            isAddCompanionIdentity = bundle.getString("isAddCompanionIdentity", "")
            isViewForm = bundle.getString("isViewForm", "")
            personalId = bundle.getString("personalId", "")
            isDefaultInfo = bundle.getBoolean("isDefaultInfo", false)

            setView()
            setClick()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }
        btnBlack.onClick {
            onBackPressed()
        }
        btnDateOfBirth.onClick {
            showDatePicker()
        }
        btnReadPolicy.onClick {
            getPolicyAPI()
        }
        btnNext.onClick {
            // View mode only pages on to the stored answers of the next screen.
            if (isViewForm == "ViewIdentity") {
                gotoNextActivity(CovidFormUtils.getPersonalInfo(this@PersonalInternationalInfoActivity, personalId))
            } else if (TextUtils.isEmpty(edtFirstName.text) || TextUtils.isEmpty(edtLastName.text)
                || TextUtils.isEmpty(edtPassport.text) || TextUtils.isEmpty(edtNationality.text)
            ) {
                showDialogAlert(false, getString(R.string.text_fill_in))
            } else if (!ivCheckBox.isChecked) {
                showDialogAlert(false, getString(R.string.text_waring_accept_term))
            } else {
                gotoNextActivity(getPersonalInformation())
            }
        }
    }

    private fun getPersonalInformation(): PersonalInformation {
        // Keeps the id passed in, so an edited entry stays the same record; a new entry gets a
        // random UUID.
        val id = if (TextUtils.isEmpty(personalId)) UUID.randomUUID().toString() else personalId
        return PersonalInformation(
            id = id,
            firstName = getStringFromEditText(edtFirstName),
            middleName = getStringFromEditText(edtMiddleName),
            lastName = getStringFromEditText(edtLastName),
            gerder = getSpinnerValue(genderSpinner),
            citizenId = getStringFromEditText(edtPassport),
            nationality = getStringFromEditText(edtNationality),
            dateOfBirth = tvDateOfBirth.text.toString(),
            typeOfVehicle = getStringFromEditText(edtVehicle),
            seatNo = getStringFromEditText(edtSeatNo),
            visaNo = getStringFromEditText(edtVisa),
            occupation = getSpinnerValue(occupationSpinner),
            occupationOther = getStringFromEditText(edtOccupationOther),
            countyBoard = getStringFromEditText(edtCounty),
            lengthOfStay = getStringFromEditText(edtLength),
            city = getStringFromEditText(edtCity),
            countyResidence = getStringFromEditText(edtCountyResidence),
            address = getStringFromEditText(edtAddress),
            telephone = getStringFromEditText(edtTelephone),
            email = getStringFromEditText(edtEmail),
            tripThailand = getSpinnerValue(tripThailandSpinner),
            tourGroups = getSpinnerValue(tourGroupsSpinner),
            accommodation = getSpinnerValue(accommodationSpinner),
            disembarkation = getStringFromEditText(edtDisembarkation),
            purpose = getSpinnerValue(purposeSpinner),
            purposeOther = getStringFromEditText(edtPurposeOther),
            yearlyIncome = getSpinnerValue(yearlyIncomeSpinner),
            directionType = "international",
            infoType = isAddCompanionIdentity,
            fillType = isFromType
        )
    }

    private fun getStringFromEditText(editText: EditText): String {
        return editText.text.toString()
    }

    private fun gotoNextActivity(personalInfo: PersonalInformation) {
        val b = Bundle()
        b.putString("isTitleMenu", getString(R.string.text_covid_form))
        b.putString("isFromType", isFromType)
        b.putString("isAddCompanionIdentity", isAddCompanionIdentity)
        b.putString("isViewForm", isViewForm)
        b.putString("personalId", personalInfo.id)
        b.putString("PersonalInfo", Gson().toJson(personalInfo))
        openActivityWithBundle(PersonalInternationCommunicableActivity::class.java, b)
    }

    private fun setView() {
        // Flight number and date come from the saved covid form preferences and cannot be edited
        // here.
        edtFlightNo.isEnabled = false
        edtFlightDate.isEnabled = false

        edtFlightNo.setText(CovidFormUtils.getSharePreCovidForm(this, "flightNo", ""))
        edtFlightDate.setText(CovidFormUtils.getSharePreCovidForm(this, "flightDate", ""))

        setSpinner(genderSpinner, genderTextView, R.array.covid_form_gender, null)
        setSpinner(occupationSpinner, occupationTextView, R.array.covid_form_occupation, otherOccupationLayout)
        setSpinner(tripThailandSpinner, tripThailandTextView, R.array.covid_form_yes_no, null)
        setSpinner(tourGroupsSpinner, tourGroupsTextView, R.array.covid_form_yes_no, null)
        setSpinner(accommodationSpinner, accommodationTextView, R.array.covid_form_accommodation, null)
        setSpinner(purposeSpinner, purposeTextView, R.array.covid_form_purpose, otherPurposeLayout)
        setSpinner(yearlyIncomeSpinner, yearlyIncomeTextView, R.array.covid_form_yearly_income, null)

        // OCR results prefill only a new entry. Edit and view modes load the stored record further
        // down.
        if (isViewForm != "EditIdentity" && isViewForm != "ViewIdentity") {
            edtFirstName.setText(CovidFormUtils.getSharePreCovidForm(this, "firstNameOCR", ""))
            edtMiddleName.setText(CovidFormUtils.getSharePreCovidForm(this, "middleNameOCR", ""))
            edtLastName.setText(CovidFormUtils.getSharePreCovidForm(this, "lastNameOCR", ""))
            edtPassport.setText(CovidFormUtils.getSharePreCovidForm(this, "citizenIdOCR", ""))
        }

        // isDefaultInfo takes precedence over edit and view mode, as on the domestic screen.
        if (isDefaultInfo) {
            setPersonalInfo(CovidFormUtils.getDefaultPersonalInfo(this))
        } else if (isViewForm == "EditIdentity" || isViewForm == "ViewIdentity") {
            setPersonalInfo(CovidFormUtils.getPersonalInfo(this, personalId))
            // Entries are stored only with the terms accepted, so the box starts ticked.
            ivCheckBox.isChecked = true
            // View mode is read-only; Next still leads to the stored health answers.
            if (isViewForm == "ViewIdentity") {
                setEnableForm(false)
            }
        } else if (isFromType == "self-filling" && isAddCompanionIdentity == "AddMemberIdentity") {
            getProfileAPI()
        }
    }

    private fun setPersonalInfo(item: PersonalInformation) {
        edtFirstName.setText(item.firstName)
        edtMiddleName.setText(item.middleName)
        edtLastName.setText(item.lastName)
        setSpinnerValue(genderSpinner, item.gerder)
        edtPassport.setText(item.citizenId)
        edtNationality.setText(item.nationality)
        tvDateOfBirth.text = item.dateOfBirth
        edtVehicle.setText(item.typeOfVehicle)
        edtSeatNo.setText(item.seatNo)
        edtVisa.setText(item.visaNo)
        setSpinnerValue(occupationSpinner, item.occupation)
        edtOccupationOther.setText(item.occupationOther)
        edtCounty.setText(item.countyBoard)
        edtLength.setText(item.lengthOfStay)
        edtCity.setText(item.city)
        edtCountyResidence.setText(item.countyResidence)
        edtAddress.setText(item.address)
        edtTelephone.setText(item.telephone)
        edtEmail.setText(item.email)
        setSpinnerValue(tripThailandSpinner, item.tripThailand)
        setSpinnerValue(tourGroupsSpinner, item.tourGroups)
        setSpinnerValue(accommodationSpinner, item.accommodation)
        edtDisembarkation.setText(item.disembarkation)
        setSpinnerValue(purposeSpinner, item.purpose)
        edtPurposeOther.setText(item.purposeOther)
        setSpinnerValue(yearlyIncomeSpinner, item.yearlyIncome)
    }

    private fun setEnableForm(isEnable: Boolean) {
        listOf<View>(
            edtFirstName, edtMiddleName, edtLastName, edtPassport, edtNationality, edtVehicle,
            edtSeatNo, edtVisa, edtOccupationOther, edtCounty, edtLength, edtCity,
            edtCountyResidence, edtAddress, edtTelephone, edtEmail, edtDisembarkation,
            edtPurposeOther, genderSpinner, occupationSpinner, tripThailandSpinner,
            tourGroupsSpinner, accommodationSpinner, purposeSpinner, yearlyIncomeSpinner,
            btnDateOfBirth, ivCheckBox
        ).forEach {
            it.isEnabled = isEnable
        }
    }

    /**
     * Position 0 is the "please choose" placeholder. Choosing "Other" shows otherLayout, if given.
     */
    private fun setSpinner(spinner: Spinner, textView: TextView, arrayId: Int, otherLayout: View?) {
        val list = arrayListOf(getString(R.string.please_choose))
        list.addAll(resources.getStringArray(arrayId))
        spinner.adapter = SpinnerStringAdapter(this, list)
        otherLayout?.visibility = View.GONE

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                textView.text = list[position]
                if (position == 0) {
                    textView.setTextColor(getColor(R.color.txtGray))
                } else {
                    textView.setTextColor(getColor(R.color.txtGrayDark))
                }
                otherLayout?.let {
                    setViewVisible(it, list[position] == getString(R.string.symptoms_checkbox_text_other))
                }
            }
        }
    }

    private fun getSpinnerValue(spinner: Spinner): String {
        val position = spinner.selectedItemPosition
        return if (position > 0) (spinner.adapter as SpinnerStringAdapter).list[position] else ""
    }

    /**
     * A stored value the list does not hold is added to it, so the entry still shows as saved.
     */
    private fun setSpinnerValue(spinner: Spinner, value: String?) {
        if (TextUtils.isEmpty(value)) return
        val adapter = spinner.adapter as SpinnerStringAdapter
        if (!adapter.list.contains(value!!)) {
            adapter.list.add(value)
            adapter.notifyDataSetChanged()
        }
        spinner.setSelection(adapter.list.indexOf(value))
    }

    private fun showDatePicker() {
        val currentDate = Calendar.getInstance()
        val mDatePickerDialog =
            DatePickerDialog(this, this,
                currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH))
        // A date of birth lies in the past.
        mDatePickerDialog.datePicker.maxDate = currentDate.timeInMillis
        mDatePickerDialog.show()
    }

    override fun onDateSet(p0: DatePicker?, y: Int, m: Int, d: Int) {
        // m is zero-based. The date is kept as yyyy-MM-dd, the form the flight date uses.
        val isMonth = String.format("%02d", m + 1)
        val isDay = String.format("%02d", d)
        tvDateOfBirth.text = "$y-$isMonth-$isDay"
    }

    private fun getProfileAPI() {
        val obj = JSONObject()
        val response = RetrofitClient().newInstance()
        response.setNetworkCall(this, this, obj, APICode.url, APICode.getProfile, false, "LoadingShowBackground")
    }

    private fun getPolicyAPI() {
        val obj = JSONObject()
        obj.put("type", "policy")
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, obj, APICode.url, APICode.getPolicy, false, "LoadingShowBackground")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        if (apiCode == APICode.getProfile) {
            // As on the domestic screen, only first and last name are filled from the profile.
            setLoginData(this, strJson)
            edtFirstName.setText(getSharePreUser(this, "UserFirstName", ""))
            edtLastName.setText(getSharePreUser(this, "UserSurname", ""))
        } else if (apiCode == APICode.getPolicy) {
            try {
                val obj = JSONObject(strJson).getJSONObject("data")
                showDialogTermsAndConditionsMenu(obj.optString("title"), obj.optString("content"))
            } catch (e: JSONException) {
                showErrorMessage(strJson)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }


}
