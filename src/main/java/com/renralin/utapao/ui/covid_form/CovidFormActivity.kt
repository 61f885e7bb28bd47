/*
 * Shows a summary of the COVID form saved so far: the flight number and personal records are read
 * from CovidFormUtils storage, with the main member in its own block and companions in a
 * RecyclerView. Tapping the member block or a companion card opens the domestic or international
 * edit screen, depending on that record's directionType. Next sends a save request through
 * RetrofitClient, and this activity receives the reply as the ServiceResponseListener. A
 * successful reply may first ask the user to confirm a changed flight, then shows a success dialog
 * before opening NewConsentFormTravelActivity with the returned covid_id. Going back wipes the
 * stored personal info and opens MainActivity.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.TravelCompanionAdapter
import com.renralin.utapao.ui._model.CMCheckFlight
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class CovidFormActivity : BaseActivity(), TravelCompanionAdapter.OnClickCardListener,
    ServiceResponseListener {

    private var isFromType = ""
    /**
     * Assigned only in setView. The member-block click reads it, so getFromIntent calls setView
     * before setClick and the handler never runs before the list exists.
     */
    private lateinit var infoList: ArrayList<PersonalInformation>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_form)
        getFromIntent()
    }

    private fun getFromIntent() {
        getBundleFromIntent(this)?.let {
            val menuTitle = it.getString("isTitleMenu", "")
            setTitleAppBar(menuTitle)
            isFromType = it.getString("isFromType", "")
            setView()
            setClick()
        }
    }

    /**
     * Back is not a plain pop. It clears the stored personal info and opens MainActivity through
     * openActivityFinish, so the form data does not survive leaving this screen.
     */
    override fun onBackPressed() {
        CovidFormUtils.clearPersonalInfoCovidForm(this)
        openActivityFinish(this, MainActivity::class.java)
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).onClick { onBackPressed() }
        findViewById<LinearLayout>(R.id.blockMember).onClick {
            // Only the first AddMemberIdentity entry is used. With an empty list both values are
            // "", which makes getNextActivity pick the international screen. The !! throws if the
            // first entry has a null directionType or id.
            val directionType = if (infoList.size > 0) infoList[0].directionType!! else ""
            val personalId = if (infoList.size > 0) infoList[0].id!! else ""
            val c = getNextActivity(directionType)
            val bundle = Bundle()
            bundle.putString("isTitleMenu", "COVID FORM")
            bundle.putString("isFromType", isFromType)
            bundle.putString("isAddCompanionIdentity", "AddMemberIdentity")
            bundle.putString("isViewForm", "EditIdentity")
            bundle.putString("personalId", personalId)
            openActivityWithBundle(c, bundle)
        }
        // Adding a companion passes no personalId, so the register screen starts a new
        // AddCompanionIdentity record instead of editing one.
        findViewById<LinearLayout>(R.id.blockAddIdentity).onClick {
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.text_covid_form))
            bundle.putString("isFromType", isFromType)
            bundle.putString("isAddCompanionIdentity", "AddCompanionIdentity")
            openActivityWithBundle(RegisterCovidFormActivity::class.java, bundle)
        }
        findViewById<TextView>(R.id.btnNext).onClick {
            saveCovidForm()
        }
    }

    private fun setView() {

        findViewById<TextView>(R.id.flightNoTextView).text =
            CovidFormUtils.getSharePreCovidForm(this, "flightNo", "")

        // The member list and the companion list are stored under separate keys. tvMember shows
        // the first member as "first last", so "Anna" and "Lee" become "Anna Lee". With an empty
        // list the text is left as it is.
        infoList = CovidFormUtils.getPersonalInfoList(this, "AddMemberIdentity")
        if (infoList.size > 0) {
            findViewById<TextView>(R.id.tvMember).text = StringBuilder().append(infoList[0].firstName)
                .append(' ').append(infoList[0].lastName).toString()
        }
        val adapter = TravelCompanionAdapter()
        findViewById<RecyclerView>(R.id.travelCompanionRecyclerView).setHasFixedSize(true)
        // A span count of 1 lays the companions out as a single column.
        findViewById<RecyclerView>(R.id.travelCompanionRecyclerView).layoutManager = GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.travelCompanionRecyclerView).adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(CovidFormUtils.getPersonalInfoList(this, "AddCompanionIdentity"))
    }

    /**
     * The card's own infoType is forwarded, so the edit screen looks up personalId in the list
     * that record came from. The !! throws on a null directionType.
     */
    override fun onClickCard(model: PersonalInformation) {
        val directionType = model.directionType!!
        val c = getNextActivity(directionType)

        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.text_covid_form))
        bundle.putString("isFromType", isFromType)
        bundle.putString("isAddCompanionIdentity", model.infoType)
        bundle.putString("isViewForm", "EditIdentity")
        bundle.putString("personalId", model.id)
        openActivityWithBundle(c, bundle)

    }

    /**
     * Only the exact string "domestics" selects the domestic screen. Any other value, including ""
     * or "domestic", selects the international one.
     */
    private fun getNextActivity(directionType: String): Class<out BaseActivity> {
        return if (directionType == "domestics") PersonalDomesticInfoActivity::class.java
        else PersonalInternationalInfoActivity::class.java
    }

    private fun saveCovidForm() {
        val params = JSONObject()
        // The reply arrives asynchronously in onSuccessResult or onErrorResult. Neither callback
        // checks apiCode, so both treat every reply as the save-form result.
        RetrofitClient().newInstance().setNetworkCall(
            this, this, params, APICode.url, APICode.saveCovidForm, false, "LoadingShowBackground")

    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // If Gson returns null, for example on empty input, nothing happens. A parse exception
            // shows the raw response text through showErrorMessage.
            val strJs: CMCheckFlight? = Gson().fromJson(strJson, CMCheckFlight::class.java)

            strJs?.let {
                // Only the exact message "success" continues. Any other value shows the generic
                // failure alert.
                if (strJs.message == "success") {
                    showDialogIfFlightChange(strJs)
                } else {
                    showDialogAlert(false, getString(R.string.text_fail))
                }
            }
        } catch (e: Exception) {
            showErrorMessage(strJson)
        }

    }

    override fun onErrorResult(msg: String, apiCode: String) {
        showDialogAlert(false, msg)
    }

    private fun showDialogIfFlightChange(strJs: CMCheckFlight) {
        // A stored flightChange of "1" opens a dialog showing the old and new flight numbers. Only
        // submit continues, and cancel leaves the user on this screen.
        if (CovidFormUtils.getSharePreCovidForm(this, "flightChange", "") == "1") {
            showAlertDialog(object : OnDialogCallbackListener {
                override fun onSubmit() {
                    gotoNextActivity(strJs.data.covid_id)
                }

                override fun onCancel() {
                }
            }, String.format(getString(R.string.text_is_myflight_change), CovidFormUtils.getSharePreCovidForm(this, "flightNoOld", ""), CovidFormUtils.getSharePreCovidForm(this, "flightNo", "")), getString(R.string.ok), false)
        } else {
            gotoNextActivity(strJs.data.covid_id)
        }

    }

    private fun gotoNextActivity(covidId: String) {
        // Navigation waits until the success dialog is dismissed, then forwards the covidId from
        // the save response to the consent screen.
        showDialogAlertListener(true, getString(R.string.success), object : OnDialogDismissListener {
            override fun onDismiss() {
                val bundle = Bundle()
                bundle.putString("isTitleMenu", getString(R.string.text_covid_form))
                bundle.putString("isFromType", isFromType)
                bundle.putString("covidId", covidId)
                bundle.putString("Activity", getString(R.string.text_covid_form))
                openActivityWithBundle(NewConsentFormTravelActivity::class.java, bundle)
            }
        })
    }


}
