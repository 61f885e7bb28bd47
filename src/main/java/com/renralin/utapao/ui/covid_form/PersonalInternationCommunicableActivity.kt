/*
 * Collects one person's recent countries of stay and communicable-disease symptoms for the COVID
 * form, then saves them and moves on to the form screen. The intent extras fix the mode and which
 * person record to load, then setView builds the symptom check boxes and refills any saved
 * answers, and setClick wires the buttons. The activity listens to every symptom box itself so it
 * can show the free-text "other" field. On Next, the inputs are checked and written into
 * personalInformation, which is stored through CovidFormUtils before CovidFormActivity opens.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.CovidFormUtils
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_personal_internation_communucable.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Serves as the check-change listener for the generated symptom boxes, so onCheckedChanged runs
 * for user taps and also for checks set in code while saved answers are restored.
 */
class PersonalInternationCommunicableActivity : BaseActivity(),
        CompoundButton.OnCheckedChangeListener {
    /**
     * Filled from the intent extras. The mode string is matched against "EditIdentity" and
     * "ViewIdentity" in setView.
     */
    private var isFromType = ""
    private var personalId = ""
    private var isAddCompanionIdentity = ""
    private var isViewForm = ""
    /**
     * Assigned only inside getFromIntent. Without extras it stays unset, but then no click
     * handlers exist that could reach savePersonalInformation.
     */
    private lateinit var personalInformation: PersonalInformation

    // symptom check boxes created in setView
    private val checkBoxList: MutableList<CheckBox> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_internation_communucable)
        getFromIntent()
    }

    /**
     * Without extras the title, mode and record are not read, and setView and setClick never run,
     * so the screen stays unfilled with no listeners.
     */
    private fun getFromIntent() {
        val extras = getBundleFromIntent(this)
        extras?.let { bundle ->
            val titleMenu = bundle.getString("isTitleMenu", "")
            setTitleAppBar(titleMenu)
            isFromType = bundle.getString("isFromType", "")
            isAddCompanionIdentity = bundle.getString("isAddCompanionIdentity", "")
            isViewForm = bundle.getString("isViewForm", "")
            personalId = bundle.getString("personalId", "")
            val gson = Gson()

            val personalInfo = bundle.getString("PersonalInfo", "")
            // When the JSON extra cannot be parsed, the record stored for personalId is used
            // instead.
            personalInformation = try {
                gson.fromJson(personalInfo, PersonalInformation::class.java)
            } catch (e: Exception) {
                CovidFormUtils.getPersonalInfo(this, personalId)
            }
            // setView must run before setClick and before any save, because it fills checkBoxList,
            // which validation and saving read.
            setView()
            setClick()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }
        blockBlack.onClick {
            onBackPressed()
        }
        btnNext.onClick {
            // Both the countries text and a valid symptom answer are required. Otherwise only an
            // alert shows and nothing is stored.
            if (!TextUtils.isEmpty(edtCountriesStayed.text) && isValidateSymptoms())
                savePersonalInformation()
            else {
                showDialogAlert(false, getString(R.string.text_fill_in))

            }
        }
        // The symptom boxes are shown only while the "have symptoms" radio is selected. Hiding
        // them leaves their checked state as it was.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == th.co.braravia.android.u_tapao.R.id.radioHaveSymptoms) {
                haveSymptomsCheckboxLayout.visibility = View.VISIBLE
            } else {
                haveSymptomsCheckboxLayout.visibility = View.GONE
            }
        }
        // Returning false hides the keyboard but does not consume the touch, so the views beneath
        // still get it.
        parentLayout.setOnTouchListener { _, _ ->
            hideKeyboard(this@PersonalInternationCommunicableActivity)
            return@setOnTouchListener false
        }
    }

    private fun setView() {
        val commu1 = "<font color=#000000>${getString(R.string.text_inter_com_msg1)}</font> "
        val commu3 = "<font color=#000000>${getString(R.string.text_inter_com_msg3)}</font> "
        val redAsterisk = "<font color=#FF0000>*</font>"
        // The flagged fromHtml overload exists from API 24 (N), so older devices use the
        // single-argument form.
        tvMessage1.text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(commu1 + redAsterisk, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(commu1 + redAsterisk)
        }
        tvMessage2.text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(commu3 + redAsterisk, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(commu3 + redAsterisk)
        }

        val nameEd = arrayListOf<String>()
        nameEd.add(getString(R.string.symptoms_checkbox_text_diarrhoea))
        nameEd.add(getString(R.string.symptoms_checkbox_text_vomiting))
        nameEd.add(getString(R.string.symptoms_checkbox_text_abdominal_pain))
        nameEd.add(getString(R.string.symptoms_checkbox_text_fever))
        nameEd.add(getString(R.string.symptoms_checkbox_text_rash))
        nameEd.add(getString(R.string.symptoms_checkbox_text_headache))
        nameEd.add(getString(R.string.symptoms_checkbox_text_jaundice))
        nameEd.add(getString(R.string.symptoms_checkbox_text_coughs))
        nameEd.add(getString(R.string.symptoms_checkbox_text_enlarged))
        nameEd.add(getString(R.string.symptoms_checkbox_text_other))

        // Each symptom label becomes a CheckBox in list order, so "other" is always the last box.
        // Validation depends on that order.
        nameEd.forEach {
            val checkboxModel = CheckBox(this)
            checkboxModel.text = it

            // this listener will catch user select
            checkboxModel.setOnCheckedChangeListener(this)

            //then add this checkbox to list
            checkBoxList.add(checkboxModel)

            // set view only
            if (isViewForm == "ViewIdentity") {
                checkboxModel.setEnabled(false)
                checkboxModel.setTextColor(getColor(R.color.txtGrayDark))
            }
            //add view to checkBoxLayout
            haveSymptomsCheckboxLayout.addView(checkboxModel)
        }

        // Hidden by default; the restore below shows the boxes again when the saved answer was
        // "have symptoms".
        haveSymptomsCheckboxLayout.visibility = View.GONE

        otherLayout.visibility = View.GONE

        if (isViewForm == "EditIdentity") {
            btnNext.text = getString(R.string.save)
        }
        // Saved answers are loaded by personalId, separately from the personalInformation that
        // gets saved.
        val fillInPersonalInfo: PersonalInformation = CovidFormUtils.getPersonalInfo(this, personalId)
        // have data when user edit data
        if (isViewForm == "EditIdentity" || isViewForm == "ViewIdentity") {

            edtCountriesStayed.setText(fillInPersonalInfo.countriesStayed)

            // check user select have or no symptoms
            when {
                // The stored symptomsType is the radio's label text, so it must equal the current
                // label for either radio to be restored.
                fillInPersonalInfo.symptomsType == radioNoSymptoms.text -> {
                    radioNoSymptoms.isChecked = true

                }
                fillInPersonalInfo.symptomsType == radioHaveSymptoms.text -> {
                    radioHaveSymptoms.isChecked = true
                    haveSymptomsCheckboxLayout.visibility = View.VISIBLE
                }

            }
            edtOther.setText(fillInPersonalInfo.symptomsOther)

            // check the boxes of the saved symptoms
            fillInPersonalInfo.symptomsList?.let { getSymptomsList ->

                checkBoxList.forEach { checkboxModel ->
                    for (symptom in getSymptomsList) {
                        if (checkboxModel.text == symptom) {
                            checkboxModel.isChecked = true
                            break
                        }
                    }
                }
            }

            // view only: lock the inputs and show the back block
            if (isViewForm == "ViewIdentity") {
                edtCountriesStayed.setEnabled(false)
                edtOther.setEnabled(false)
                radioNoSymptoms.setEnabled(false)
                radioNoSymptoms.setTextColor(getColor(R.color.txtGrayDark))
                radioHaveSymptoms.setEnabled(false)
                radioHaveSymptoms.setTextColor(getColor(R.color.txtGrayDark))
                blockBlack.visibility = View.VISIBLE
                blockNext.visibility = View.GONE
                layoutShowScreen.visibility = View.VISIBLE

            }


        }

    }

    /**
     * The result is whatever the last checked box decides. Example: diarrhoea and fever checked
     * with "other" unchecked gives true. Fever plus "other" with empty edtOther gives false,
     * because "other" is visited last. With "have symptoms" and no box checked, the result stays
     * false. "No symptoms" is always valid.
     */
    private fun isValidateSymptoms(): Boolean {
        var isValidate = false
        // nothing selected is not valid
        if (radioGroup.checkedRadioButtonId == -1) {
            return isValidate
        } else if (radioGroup.checkedRadioButtonId == th.co.braravia.android.u_tapao.R.id.radioHaveSymptoms) {
            //if user select have symptoms but can't select check box
            checkBoxList.forEach {
                // a checked "other" box needs its text filled in
                if (it.isChecked && (it.text == getString(R.string.symptoms_checkbox_text_other) && TextUtils.isEmpty(
                        edtOther.text
                    ))
                ) {
                    isValidate = false
                } else if (it.isChecked) {
                    isValidate = true
                }
            }
            return isValidate
        } else {
            isValidate = true
            return isValidate
        }
    }

    private fun setEnableCheckbox(isEnable: Boolean) {
        checkBoxList.forEach {
            it.isEnabled = isEnable
        }
    }

    private fun savePersonalInformation() {
        val radioButtonSelectedId = radioGroup.checkedRadioButtonId
        // The lookup runs only after isValidateSymptoms has passed, so some radio is checked and
        // the view exists.
        val symptomsRadioButton = findViewById<RadioButton>(radioButtonSelectedId)

        val symptomsList = arrayListOf<String>()
        if (radioGroup.checkedRadioButtonId == th.co.braravia.android.u_tapao.R.id.radioHaveSymptoms) {
            checkBoxList.forEach {

                if (it.isChecked) {
                    // The stored entries are the boxes' display labels, which is what setView
                    // later compares against.
                    val text = it.text as String
                    symptomsList.add(text)
                }
            }
        } else {
            //if user change form have symptoms to no
            edtOther.setText("")

        }
        personalInformation.countriesStayed = getStringFromEditText(edtCountriesStayed)
        personalInformation.symptomsType = symptomsRadioButton.text.toString()
        personalInformation.symptomsList = symptomsList
        personalInformation.symptomsOther = getStringFromEditText(edtOther)

        // The record is stored before the next screen opens, so CovidFormActivity can read the
        // updated answers.
        CovidFormUtils.setPersonalInfo(this, personalInformation)
        val bundle = Bundle()

        bundle.putString(
            "isTitleMenu",
            getString(R.string.text_covid_form)
        )
        bundle.putString("isFromType", isFromType)

        openActivityWithBundle(CovidFormActivity::class.java, bundle)
    }

    private fun getStringFromEditText(
        editText: EditText
    ): String {
        return editText.text.toString()
    }

    /**
     * All generated boxes share this listener. Only the one whose label equals the "other" string
     * changes otherLayout; the rest do nothing here.
     */
    override fun onCheckedChanged(view: CompoundButton?, isCheck: Boolean) {
        // show the "other" text field only while the "other" box is checked

        val checkBox = view as CheckBox
        if (checkBox.text == getString(R.string.symptoms_checkbox_text_other)) {
            if (isCheck) {
                otherLayout.visibility = View.VISIBLE
            } else {
                otherLayout.visibility = View.GONE
            }
        }


    }
}
