/*
 * Lets the user find today's arriving flights by flight number and then shows the conveyor for the
 * chosen flight's baggage. At start the intent bundle sets the title and a map value, wires the
 * search views and requests the default flight list. Typing or the search button sends the request
 * again with a keyword. Every reply goes through onSuccessResult, which either fills the list or,
 * for a baggage-claim reply, switches to the detail page. A card tap stores the flight in
 * modelFlight and requests its claim, so page 2 needs both modelFlight and modelBuggage to be set
 * first.
 */
package com.renralin.utapao.ui.menu

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.FightBuggageListAdapter
import com.renralin.utapao.ui._model.BuggageClaim
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.utils.LoadingDialog
import com.renralin.utapao.utils.listener.LatestResponseListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_baggage.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives network replies as a ServiceResponseListener, and list cards report the tapped flight
 * through OnClickCardListener.
 */
class BaggageActivity : BaseActivity(), ServiceResponseListener, FightBuggageListAdapter.OnClickCardListener {
    /**
     * Set only in onClickCard, and read by getBaggageClaimAPI and page 2; reading it before any
     * card tap throws because the lateinit is still unset.
     */
    private lateinit var modelFlight: FlightInfo
    /**
     * Filled from the baggage-claim reply just before page 2 is drawn; page 2 puts its
     * claim_number into the conveyor text.
     */
    lateinit var modelBuggage: BuggageClaim
    /**
     * Holds the last page number passed to setViewAndClickByPage.
     */
    private var isPage = 0
    /**
     * Shared by setView and page 1, so the keyboard opens only once, whichever of them runs first.
     */
    private var isFirstPage1 = true
    private lateinit var loadingDialog: Dialog
    /**
     * Starts as an empty adapter so the text watcher can call filter before any result arrives;
     * setListAdapter swaps in a new instance for each flight list.
     */
    private var adtFight = FightBuggageListAdapter()
    /**
     * Map value from the intent, passed on unchanged to BaggageMenuActivity.
     */
    private var myMap=""
    /**
     * Flight-info requests pass the listener returned by its next call, not this activity; the
     * baggage-claim request passes this activity directly.
     */
    private val latestFlight = LatestResponseListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baggage)
        // One dialog is created here and shown or dismissed around requests.
        loadingDialog = LoadingDialog.createLoadingDialog(this)
        getBundle()
    }

    private fun getBundle(){
        val bundle: Bundle? = this.getBundleFromIntent(this)
        // With no bundle, nothing is wired and no request is sent.
        if (bundle != null) {
            val value: String = bundle.getString("isTitleMenu", "")
            setTitleAppBar(value)
            myMap=bundle.getString("indoor_map_1","")
            setView()
            getDefaultFlightInfoAPI()
        }
    }
    //Api
    private fun getDefaultFlightInfoAPI(){
        LoadingDialog.show(loadingDialog)
        // The date is the device's current local date in the yyyy-MM-dd pattern, with zero-padded
        // month and day.
        val date = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        val obj = JSONObject()
        // Both flight requests send the same fixed fields and differ only in keyword.
        obj.put("flight_sense", "A")
        obj.put("flight_type", "")
        obj.put("keyword", "")
        obj.put("flight_date", date)
        RetrofitClient().newInstance().setNetworkCall(this,latestFlight.next(loadingDialog),obj,APICode.url,APICode.getFlightInfo,false,"LoadingHide")
    }
    /**
     * Same body as the default request but with a keyword, and it does not show the loading dialog
     * itself.
     */
    private fun getFlightInfoAPI(keyword: String){
        val date = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        val obj = JSONObject()
        obj.put("flight_sense", "A")
        obj.put("flight_type", "")
        obj.put("keyword", keyword)
        obj.put("flight_date", date)
        RetrofitClient().newInstance().setNetworkCall(this,latestFlight.next(loadingDialog),obj,APICode.url,APICode.getFlightInfo,false,"LoadingHide")
    }
    @Throws(JSONException::class)
    private fun getBaggageClaimAPI(){
        val obj = JSONObject()
        // Must run only after onClickCard has set modelFlight.
        obj.put("flight_number", modelFlight.flight_number)
        RetrofitClient().newInstance().setNetworkCall(this,this,obj,APICode.url,APICode.baggageClaim,false,"LoadingShowWhite")
    }
    override fun onSuccessResult(strJson: String,apiCode:String) {
        // The dialog is dismissed first for every reply; checkResultStatusCode then picks success,
        // warning or error, and apiCode picks the success branch.
        LoadingDialog.dismiss(loadingDialog)
        this.checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.getFlightInfo){
                    val list = getFlightInfoModel(strJson)
                    // A non-empty list shows the recycler and hides the no-results text; an empty
                    // list does the reverse.
                    if (list.isNotEmpty()) {
                        setListAdapter(list)
                        setViewVisible(rvList)
                        setViewGone(tvNoResults)
                    } else {
                        setViewGone(rvList)
                        setViewVisible(tvNoResults)
                    }
                }else if (apiCode == APICode.baggageClaim){
                    modelBuggage = getBuggageClaimModel(strJson)
                    setViewAndClickByPage(2)
                }
            }
            // Warnings and errors both show the same non-blocking alert.
            override fun onWarning(msg: String) {
                showDialogAlert(false,msg)
            }
            override fun onError(msg: String) {
                showDialogAlert(false,msg)
            }
        })
    }
    /**
     * A failed call only dismisses the dialog: no message is shown and the current list stays as
     * it is.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        LoadingDialog.dismiss(loadingDialog)
    }
    //Button
    @Throws(JSONException::class)
    override fun onClickCard(model: FlightInfo) {
        modelFlight = model
        getBaggageClaimAPI()
    }
    //View
    private fun setView(){
        btnHeadBack.onClick { onBackPressed() }
        setViewVisible(btnSearchFlight)
        setViewVisible(blockSearch)
        setViewVisible(blockDetail)
        setViewGone(btnClose)
        // Show the keyboard on the flight number field the first time only
        if (isFirstPage1){
            isFirstPage1 =false
            showKeyboardEditextFocus(this, edtFlightNumber)
        }
        // The keyboard's search action simulates a tap on the search button, so both paths share
        // its empty-text check.
        edtFlightNumber.setOnEditorActionListener { _, actionId, _ ->
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                btnSearchFlight.performClick()
                true
            } else {
                false
            }
        }
        // Search as the flight number is typed, or load the default list when cleared
        edtFlightNumber.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edtFlightNumber.addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(et: Editable) {
                when {
                    // Every non-empty change sends a keyword request, so typing "TG1" sends three
                    // requests; clearing the field sends the default request, which shows the
                    // dialog.
                    et.isNotEmpty() -> {
                        val keyword = getTextToTrim(edtFlightNumber)
                        getFlightInfoAPI(keyword)
                    }
                    et.isEmpty() -> {
                        getDefaultFlightInfoAPI()
                    }
                }
                // Filter the shown results
                try {
                    // The current adapter's filter runs alongside the request; exceptions are
                    // swallowed so typing is never interrupted.
                    adtFight.filter.filter(et)
                } catch (ignore: Exception) {
                }
            }
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }
            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }
        })
        btnSearchFlight.onClick {
            hideKeyboard(this@BaggageActivity)
            // With an empty field the button only hides the keyboard and sends nothing.
            if (isTextNotEmpty(edtFlightNumber)) {
                val keyword = getTextToTrim(edtFlightNumber)
                getFlightInfoAPI(keyword)
            }
        }
        // On this page the button opens BaggageMenuActivity with the title and map; page 2 rebinds
        // it to BaggageLostActivity with the label text as title and no map.
        btnLostFound.onClick {
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.baggage_claim))
            bundle.putString("indoor_map_1", myMap)
            openActivityWithBundle(BaggageMenuActivity::class.java, bundle)
        }
    }
    /**
     * Page numbers other than 1 and 2 only rebind the back button and update isPage.
     */
    internal fun setViewAndClickByPage(page: Int) {
        btnHeadBack.onClick { onBackPressed() }
        isPage = page

        when(page){
            1 -> {
                setViewVisible(btnSearchFlight)
                setViewVisible(blockSearch)
                setViewVisible(blockDetail)
                setViewGone(btnClose)
                // Show the keyboard on the flight number field the first time only
                if (isFirstPage1){
                    isFirstPage1 =false
                    showKeyboardEditextFocus(this, edtFlightNumber)
                }
                edtFlightNumber.setOnEditorActionListener { _, actionId, _ ->
                    if(actionId== EditorInfo.IME_ACTION_SEARCH){
                        btnSearchFlight.performClick()
                        true
                    } else {
                        false
                    }
                }
                // Search when the first character is typed
                edtFlightNumber.imeOptions = EditorInfo.IME_ACTION_SEARCH
                edtFlightNumber.addTextChangedListener( object : TextWatcher {
                    override fun afterTextChanged(et: Editable) {
                        // Unlike the watcher in setView, this one requests only when the length is
                        // exactly 1. For example, typing "TG1" sends "T" once and the next
                        // characters only filter locally. Clearing the field does not reload the
                        // list.
                        when(et.length){
                            1 -> {
                                val keyword = getTextToTrim(edtFlightNumber)
                                getFlightInfoAPI(keyword)
                            }
                        }
                        // Filter the shown results
                        try {
                            adtFight.filter.filter(et)
                        } catch (ignore: Exception) {
                        }
                    }

                    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

                    }

                    override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

                    }
                })

                btnSearchFlight.onClick {
                    hideKeyboard(this@BaggageActivity)
                    if (isTextNotEmpty(edtFlightNumber)) {
                        val keyword = getTextToTrim(edtFlightNumber)
                        getFlightInfoAPI(keyword)
                    }
                }
            }
            2 -> {
                // Second page: baggage claim detail of the chosen flight
                edtFlightNumber.clearFocus()
                hideKeyboard(this)
                setViewGone(btnSearchFlight)
                setViewGone(blockSearch)
                setViewVisible(blockDetail)

                setViewVisible(btnClose)

                tvFightNumberP2.text = modelFlight.flight_number
                // The claim number follows the label after one space; for example, claim_number
                // "5" gives the label text, a space, then "5".
                tvConveyor.text = "${getString(R.string.baggage_is_on_conveyor)} ${modelBuggage.claim_number}"
                //Button
                btnClose.onClick { onBackPressed() }
                btnLostFound.onClick {
                    val bundle = Bundle()
                    bundle.putString("isTitleMenu", getTextToTrim(tvLostFound))
                    openActivityWithBundle(BaggageLostActivity::class.java, bundle)
                }
            }
        }
    }
    //AdapterList
    internal fun setListAdapter(list:List<FlightInfo>){
        // A new adapter is made for each result. The card listener is attached before the items
        // are set, so every shown card can report taps.
        adtFight = FightBuggageListAdapter()
        rvList.layoutManager= LinearLayoutManager(this)
        rvList.adapter= adtFight
        adtFight.setOnClickCardListener(this)
        adtFight.setItem(list)
    }
}
