/*
 * Collects a domestic traveller's identity details and stores them as a PersonalInformation record
 * before opening CovidFormActivity. getFromIntent reads every bundle flag before calling setView
 * and setClick, so both depend on those fields being set first. setView prefills the form in
 * layers: stored OCR values come first, then default info, a stored record or a profile request
 * replace them. A profile request reports back through onSuccessResult, which then overwrites the
 * first and last names.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.listener.ServiceResponseListener
import java.util.UUID
import kotlinx.android.synthetic.main.activity_personal_domestic_info.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class PersonalDomesticInfoActivity : BaseActivity(), ServiceResponseListener {
    /**
     * When true, setView fills the form from the default personal info, and this wins over the
     * edit and view modes.
     */
    private var isDefaultInfo = false
    private var isFromType = ""
    /**
     * Empty means a new record, so savePersonalInformation generates an id; otherwise the stored
     * record with this id is loaded and its id is reused.
     */
    private var personalId = ""
    private var isAddCompanionIdentity = ""
    /**
     * "EditIdentity" loads the stored record and relabels Next as Save. "ViewIdentity" loads it
     * read-only and hides Next. Any other value keeps the OCR prefill.
     */
    private var isViewForm = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_domestic_info)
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
        btnNext.onClick {
            // Middle name is optional. Empty required fields are reported before an unticked
            // checkbox, and only a fully valid form is stored before navigating.
            if (TextUtils.isEmpty(edtFirstName.text) || TextUtils.isEmpty(edtLastName.text)
                || TextUtils.isEmpty(edtCitizenID.text) || TextUtils.isEmpty(edtNationality.text)
            ) {
                showDialogAlert(false, getString(R.string.text_fill_in))
            } else if (!ivCheckBox.isChecked) {
                showDialogAlert(false, getString(R.string.text_waring_accept_term))
            } else {
                savePersonalInformation()
                gotoNextActivity()
            }
        }
    }

    private fun savePersonalInformation() {
        // For example, a personalId of "" gets a fresh random UUID string, while "abc" stays
        // "abc", so an edit keeps the same id.
        val id = if (TextUtils.isEmpty(personalId)) UUID.randomUUID().toString() else personalId
        val firstName = getStringFromEditText(edtFirstName)
        val middleName = getStringFromEditText(edtMiddleName)
        val lastName = getStringFromEditText(edtLastName)
        val citizenId = getStringFromEditText(edtCitizenID)
        val nationality = getStringFromEditText(edtNationality)
        val addCompanion = isAddCompanionIdentity
        // fillType carries isFromType and infoType carries isAddCompanionIdentity unchanged, while
        // directionType is always "domestics".
        val form = isFromType
        val data = PersonalInformation(
            id= id,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            citizenId = citizenId,
            nationality = nationality,
            directionType = "domestics",
            infoType = addCompanion,
            fillType = form
        )
        CovidFormUtils.setPersonalInfo(this, data)
    }

    private fun getStringFromEditText(editText: EditText): String {
        return editText.text.toString()
    }


    private fun gotoNextActivity() {
        val b = Bundle()
        b.putString("isTitleMenu", getString(R.string.text_covid_form))
        b.putString("isFromType", isFromType)
        openActivityWithBundle(CovidFormActivity::class.java, b)
    }

    private fun setView() {
        // Flight number and date are display-only, read from the stored covid form values with ""
        // as the default.
        edtFlightNo.isEnabled = false
        edtFlightDate.isEnabled = false

        edtFlightNo.setText(CovidFormUtils.getSharePreCovidForm(this, "flightNo", ""))
        edtFlightDate.setText(CovidFormUtils.getSharePreCovidForm(this, "flightDate", ""))

        // The OCR prefill is skipped in the edit and view modes because the stored record is
        // loaded further down.
        if (isViewForm != "EditIdentity" && isViewForm != "ViewIdentity") {
            edtFirstName.setText(CovidFormUtils.getSharePreCovidForm(this, "firstNameOCR", ""))
            edtMiddleName.setText(CovidFormUtils.getSharePreCovidForm(this, "middleNameOCR", ""))
            edtLastName.setText(CovidFormUtils.getSharePreCovidForm(this, "lastNameOCR", ""))
            edtCitizenID.setText(CovidFormUtils.getSharePreCovidForm(this, "citizenIdOCR", ""))
        }
        // For "idcard", nationality is fixed to THAI and its block is hidden, so the nationality
        // check still passes. "passport" relabels the ID field, and any other value shows the
        // combined label.
        if (isFromType == "idcard") {
            edtNationality.setText("THAI")
            blockNationality.visibility = View.GONE
        } else if (isFromType == "passport") {
            tvCitizenIDTitle.text = getString(R.string.passport_no)
            edtCitizenID.hint = getString(R.string.passport_no)
        } else {
            tvCitizenIDTitle.text =
                getString(R.string.text_citizen_id) + " / " + getString(R.string.passport_no)
            edtCitizenID.hint =
                getString(R.string.text_citizen_id) + " / " + getString(R.string.passport_no)
        }

        if (isViewForm == "EditIdentity") {
            btnNext.text = getString(R.string.save)
        }
        // Only the first matching branch runs: default info, then the stored record, then the
        // profile request, which is made only for self-filling with AddMemberIdentity.
        if (isDefaultInfo) {
            val item = CovidFormUtils.getDefaultPersonalInfo(this)
            edtFirstName.setText(item.firstName)
            edtMiddleName.setText(item.middleName)
            edtLastName.setText(item.lastName)
            edtCitizenID.setText(item.citizenId)
            edtNationality.setText(item.nationality)
        } else if (isViewForm == "EditIdentity" || isViewForm == "ViewIdentity") {
            val personalInfo = CovidFormUtils.getPersonalInfo(this, personalId)
            edtFirstName.setText(personalInfo.firstName)
            edtMiddleName.setText(personalInfo.middleName)
            edtLastName.setText(personalInfo.lastName)
            edtCitizenID.setText(personalInfo.citizenId)
            edtNationality.setText(personalInfo.nationality)
            // The checkbox is pre-ticked for a stored record, so Save passes the acceptance check
            // without a fresh tick.
            ivCheckBox.isChecked = true
            if (isViewForm == "ViewIdentity") {
                edtFirstName.isEnabled = false
                edtMiddleName.isEnabled = false
                edtLastName.isEnabled = false
                edtCitizenID.isEnabled = false
                edtNationality.isEnabled = false
                ivCheckBox.isEnabled = false
                blockNext.visibility = View.GONE
            }
        } else if (isFromType == "self-filling" && isAddCompanionIdentity == "AddMemberIdentity") {
            getProfileAPI()
        }
    }


    private fun getProfileAPI() {
        val obj = JSONObject()
        val response = RetrofitClient().newInstance()
        // Sends an empty JSON body, and the reply arrives through this activity's listener
        // callbacks.
        response.setNetworkCall(this, this, obj, APICode.url, APICode.getProfile, false, "LoadingShowBackground")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        if (apiCode == APICode.getProfile) {
            // The profile JSON is stored first, then the first name and surname are read back from
            // the user values; the other fields are left as they were.
            setLoginData(this, strJson)
            edtFirstName.setText(getSharePreUser(this, "UserFirstName", ""))
            edtLastName.setText(getSharePreUser(this, "UserSurname", ""))
        }
    }

    /**
     * Errors are ignored, so the fields keep whatever prefill they already had.
     */
    override fun onErrorResult(msg: String, apiCode: String) {

    }


}
