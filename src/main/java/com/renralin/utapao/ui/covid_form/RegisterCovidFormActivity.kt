/*
 * Lets the user choose how identity details are entered for a COVID form: passport, Thai ID card
 * or self-filling. onCreate reads the intent extras for the title, member-or-companion mode and
 * travel direction, then setView builds the radio list and direction layout and setClick wires the
 * buttons. The three radio buttons stay mutually exclusive through onCheckedChanged. Next maps the
 * checked button to a type string and opens either a personal info screen, picked by direction, or
 * the consent form.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.CovidFormUtils

import kotlinx.android.synthetic.main.activity_register_covid_form.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterCovidFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Stays empty until Next finds a checked radio button; an empty value is how checkValidateType
     * detects that nothing was chosen.
     */
    private var isFromType = ""
    private var directionType = ""
    /**
     * 1 means domestic and 2 international, matching the indexes passed to onClickTabButton.
     */
    private var currentTab = 1
    private var isAddCompanionIdentity =""

    /**
     * Filled only in setView. The check listeners that read it are attached there as well.
     */
    lateinit var radioButtonList: ArrayList<RadioButton>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_covid_form)

        getFromIntent()
    }

    private fun getFromIntent(){
        val extras = getBundleFromIntent(this)
        // With no extras, nothing is set up: no title, no listeners and no layout changes.
        extras?.let {
            val titleMenu = extras.getString("isTitleMenu", "")
            setTitleAppBar(titleMenu)

            isAddCompanionIdentity = extras.getString("isAddCompanionIdentity","")
            // A missing companion flag defaults to member mode, which later also clears the saved
            // personal form data.
            if (TextUtils.isEmpty(isAddCompanionIdentity)) isAddCompanionIdentity = "AddMemberIdentity"

            // When the intent has no direction, the value saved through CovidFormUtils under
            // "directionType" is used. Any value other than "domestics" is treated as
            // international.
            directionType = extras.getString("direction_type", CovidFormUtils.getSharePreCovidForm(this,"directionType",""))

            setView()
            setClick()

        }
    }

    private fun setClick(){

        // The domestic and international buttons react only in companion mode.
        if(isAddCompanionIdentity == "AddCompanionIdentity"){
            btnDomestic.onClick {
                onClickTabButton(1)
            }

            btnInternational.onClick {
                onClickTabButton(2)
            }
        }

        btnHeadBack.onClick {
            onBackPressed()
        }

        btnNext.onClick {
            checkValidateType()
        }

        blockPassport.onClick {
            setRadioCheck(blockPassport.id)
        }

        blockThaiIdCard.onClick {
            setRadioCheck(blockThaiIdCard.id)
        }

        blockFillingForm.onClick {
            setRadioCheck(blockFillingForm.id)
        }

    }

    /**
     * Setting a button checked fires onCheckedChanged, which unchecks the other two, so tapping
     * anywhere on a block selects its option.
     */
    private fun setRadioCheck(viewId : Int){
        when(viewId){
            R.id.blockPassport ->{
                ivCBPassport.isChecked = true
            }
            R.id.blockThaiIdCard ->{
                ivCBIdCard.isChecked = true
            }
            R.id.blockFillingForm ->{
                ivCheckBoxFillingForm.isChecked = true
            }
        }
    }

    private fun checkValidateType(){

        // The loop does not stop at the first match, so if several buttons were checked, the last
        // in list order wins (passport, ID card, self-filling).
        for (checkBox in radioButtonList) {
            if (checkBox.isChecked) {
                when (checkBox.id) {
                    R.id.ivCBIdCard -> isFromType = "idcard"
                    R.id.ivCBPassport -> isFromType = "passport"
                    R.id.ivCheckBoxFillingForm -> isFromType = "self-filling"
                }
            }

        }

        // With nothing chosen, an alert is shown and the user stays on this screen.
        if (TextUtils.isEmpty(isFromType)) {
            showDialogAlert(false, getString(R.string.please_choose))
            return
        }


        gotoNextActivity()
    }

    private fun gotoNextActivity() {
        // Stored OCR data is cleared on every Next, whichever option was picked.
        CovidFormUtils.clearPersonalInfoFromOCR(this)

        if(isAddCompanionIdentity == "AddMemberIdentity"){
            CovidFormUtils.clearPersonalInfoCovidForm(this)
        }


        // Self-filling skips the consent form and goes straight to the personal info screen for
        // the direction. This bundle carries no direction_type, unlike the consent branch below.
        if (isFromType == "self-filling") {
            // ไปหน้ากรอกเอง

            val toActivity = if (directionType == "domestics") {
                PersonalDomesticInfoActivity::class.java
            } else {
                PersonalInternationalInfoActivity::class.java
            }

            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.text_covid_form))
            bundle.putString("isFromType", isFromType)
            bundle.putString("isAddCompanionIdentity", isAddCompanionIdentity)
            openActivityWithBundle(toActivity, bundle)

        } else {
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.title_consent_form))
            bundle.putString("isFromType", isFromType)
            bundle.putString("isAddCompanionIdentity", isAddCompanionIdentity)
            bundle.putString("direction_type", directionType)

            openActivityWithBundle(ConsentFormActivity::class.java, bundle)
        }

    }

    private fun setView() {

        radioButtonList = ArrayList()
        radioButtonList.add(ivCBPassport)
        radioButtonList.add(ivCBIdCard)
        radioButtonList.add(ivCheckBoxFillingForm)

        for (checkBox in radioButtonList) {
            checkBox.setOnCheckedChangeListener(this)
        }


        // The title card is shown and the tab bar hidden, so here the direction is displayed as
        // text rather than offered as a choice.
        directionTitleCard.visibility = View.VISIBLE
        directionTab.visibility = View.GONE

        if (directionType ==("domestics")){
            onClickTabButton(1)
            directionTitle.text = "domestics"
        }else{
            onClickTabButton(2)
            directionTitle.text = "international"
        }

    }


    private fun onClickTabButton(index : Int){
        currentTab = index
        // Both blocks are hidden first, and each tab then shows what it needs.
        setViewGone(blockOCRFill)
        setViewGone(blockFillingForm)


        when(index){
            1 -> {
                // เดินทางในประเทศ
                setViewVisible(blockOCRFill)
                setViewVisible(blockPassport)
                setViewVisible(blockThaiIdCard)

                setViewVisible(blockFillingForm)
                setViewVisible(FillingForm)

                if(isAddCompanionIdentity == "AddCompanionIdentity"){
                    btnDomestic.setTextColor(getColor(R.color.white))
                    btnInternational.setTextColor(getColor(R.color.blue))

                    btnDomestic.setBackgroundResource(R.drawable.bg_select_type_card_left_active)
                    btnInternational.setBackgroundResource(R.drawable.bg_select_type_card_right_non_active)
                }

            }

            2 -> {
                // เดินทางระหว่างประเทศ

                setViewVisible(blockOCRFill)
                setViewVisible(blockPassport)
                // International travel hides the Thai ID card option, so only passport and
                // self-filling remain.
                setViewGone(blockThaiIdCard)
                blockPassport.setPadding(0, 100, 0, 100) // เอา ThaiIdCard ออกแล้วปรับ padding ใหม่
                setViewVisible(blockFillingForm)
                setViewVisible(FillingForm)

                if(isAddCompanionIdentity == "AddCompanionIdentity"){
                    btnDomestic.setTextColor(getColor(R.color.blue))
                    btnInternational.setTextColor(getColor(R.color.white))

                    btnDomestic.setBackgroundResource(R.drawable.bg_select_type_card_left_non_active)
                    btnInternational.setBackgroundResource(R.drawable.bg_select_type_card_right_active)
                }

            }

        }

    }

    override fun onCheckedChanged(comp: CompoundButton?, isChecked: Boolean) {
        // Unchecking events are ignored, so the unchecks made by the loop below do not start
        // further loops.
        if (!isChecked || comp == null) return

        for (checkBox in radioButtonList) {
            if (comp.id != checkBox.id) {
                checkBox.isChecked = false
            }
        }
    }
}
