/*
 * Search screen that sends keyword searches to the server and lists the results, opened from
 * either a flight-info menu or a general search menu. onCreate runs setView before setClick, and
 * that order matters: setView reads isFromMenu and sets isTypeSearch from the intent bundle, and
 * setClick chooses which text watcher to install from that same isFromMenu. Typing or the
 * keyboard's search action calls doSearch, which posts a JSON request. onSuccessResult then picks
 * the parser and adapter by isTypeSearch and shows either the list or the no-results text. A
 * scanned QR code or a tapped card opens a flight or blog detail screen, and strScanText carries
 * the flight ID for flight screens.
 */
package com.renralin.utapao.ui.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.FightInfoListAdapter
import com.renralin.utapao.ui._adapter.SearchAllAdapter
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.ui._model.SearchAll
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.activity.ScanQRCodeActivity
import com.renralin.utapao.utils.listener.LatestResponseListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.view_block_search.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class SearchActivity : BaseActivity(), SearchAllAdapter.OnClickCardListener,
    FightInfoListAdapter.OnClickCardListener, ServiceResponseListener {
    /**
     * Set from the intent bundle in setView; "MenuFlightInfo" or "MenuSearch" picks the hint, the
     * search type and the text watcher. Any other value gives none of these.
     */
    private var isFromMenu = ""
    private var isFromType = ""
    /**
     * Sent to the server as the search "type" ("flight" or "all") and read again in
     * onSuccessResult to pick the parser. It stays empty for any other menu, so a response would
     * then always show the no-results text.
     */
    var isTypeSearch = ""
    /**
     * Flight ID handed to FlightDetailActivity by openMyFlightActivity. It is filled either from a
     * QR scan result or from the src_id of a tapped flight card.
     */
    private var strScanText = ""
    /**
     * Built around this activity as its response listener; getSearch asks it for a listener
     * through next() on each request.
     */
    private val latestSearch = LatestResponseListener(this)

    private lateinit var adapter: SearchAllAdapter
    private lateinit var adtFight: FightInfoListAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        setView()
        setClick()
    }

    private fun setView() {
        getBundleFromIntent(this)?.let { bundle ->
            setTitleAppBar(bundle.getString("isTitleMenu", ""))
            isFromMenu = bundle.getString("isFromMenu", "")
            isFromType = bundle.getString("isFromType", "")

            // Posted so the click listener registered in setClick() is already in place
            if (isFromType == "scan_qr_code")
                // Opens the scanner at once when the screen was launched for scanning, so the
                // keyboard is not shown in that case.
                btnQrCode.post { btnQrCode.performClick() }
            else showKeyboardEditextFocus(this, autoSearch)

            if (isFromMenu == "MenuFlightInfo") {
                autoSearch.hint = getString(R.string.hint_search_flight_info)
                isTypeSearch = "flight"
            } else if (isFromMenu == "MenuSearch") {
                autoSearch.hint = getString(R.string.hint_search_all)
                isTypeSearch = "all"
            }
        }
    }

    private fun setClick() {
        btnHeadBack.onClick { onBackPressed() }

        // Must run after setView, otherwise isFromMenu is still empty and no text watcher is
        // added.
        if (isFromMenu == "MenuFlightInfo") {

            autoSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
            autoSearch.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                               after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                           count: Int) {}

                override fun afterTextChanged(et: Editable) {
                    // Flight search has no delay: every edit that leaves text in the box sends a
                    // request straight away.
                    if (et?.length!! > 0) {
                        doSearch(getTextToTrim(autoSearch))
                    }else if (et.isEmpty())
                        setViewShow(tvNoResults, rvList)
                }
            })
        } else if (isFromMenu == "MenuSearch") {
            autoSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
            autoSearch.addTextChangedListener(object : TextWatcher {
                // The timer runs for DELAY * 2 = 400 ms and ticks every 200 ms; onTick does
                // nothing, so only onFinish matters.
                private val DELAY = 200
                private var timer: CountDownTimer? = null

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                               after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                           count: Int) {}

                override fun afterTextChanged(et: Editable) {
                    if (et?.length!! > 0) {
                        // Restart the delay so the search only runs once typing pauses
                        timer?.cancel()
                        // Example: typing "a" and then "b" 100 ms later cancels the timer for "a",
                        // so one search for "ab" runs 400 ms after the last key.
                        timer =
                            object : CountDownTimer((DELAY * 2).toLong(), DELAY.toLong()) {
                                override fun onFinish() {
                                    doSearch(getTextToTrim(autoSearch))
                                }

                                override fun onTick(millisUntilFinished: Long) {}
                            }.start()
                    } else if (et.isEmpty())
                        // Clearing the box cancels no pending timer, so a search already waiting
                        // can still fire with the text read at that moment.
                        setViewShow(tvNoResults, rvList)
                }
            })
        }

        // The keyboard's search key hides the keyboard only when there is text, but it searches
        // even when the box is empty, and it returns true to consume the action.
        autoSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (getTextToTrim(autoSearch).isNotEmpty()) {
                    hideKeyboard(this)
                }
                doSearch(getTextToTrim(autoSearch))
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        btnQrCode.onClick {
            hideKeyboard(this@SearchActivity)
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.scan_boaring_pass))
            bundle.putString("isFromMenu", "barcode")
            // The scanned text comes back through onActivityResult under REQUEST_SCAN_QR_CODE.
            openActivityWithBundleForResult(ScanQRCodeActivity::class.java, bundle, Configs.REQUEST_SCAN_QR_CODE)
        }
    }

    fun doSearch(keyword: String) {
        getSearch(keyword, isTypeSearch)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan returns here and leaves the screen unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            Configs.REQUEST_SCAN_QR_CODE -> {
                strScanText = getStringFromBundle("strScanText", data!!)
                // Passes true so this search screen finishes once the flight detail screen opens
                // from a scan.
                openMyFlightActivity("scan_qr_code", true)
            }
        }
    }

    /**
     * isFinish picks the finishing variant of the open call. The type string tells the detail
     * screen whether the ID came from a scan or from a search card.
     */
    private fun openMyFlightActivity(type: String, isFinish: Boolean) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.menu_flight_detail))
        bundle.putString("isFromMenu", "MenuSearch")
        bundle.putString("isFromType", type)
        bundle.putString("isFromFlightID", strScanText)
        if (isFinish)
            openActivityFinishWithBundle(FlightDetailActivity::class.java, bundle)
        else
            openActivityWithBundle(FlightDetailActivity::class.java, bundle)
    }

    private fun getSearch(keyword: String, type: String) {
        // Request body holds the trimmed keyword and the current isTypeSearch, for example
        // {"keyword":"TG","type":"flight"}.
        val obj = JSONObject().apply {
            put("keyword", keyword)
            put("type", type)
        }
        // Only the response to the most recent search updates the list
        RetrofitClient().newInstance().setNetworkCall(
            this,
            latestSearch.next(),
            obj,
            APICode.url,
            APICode.getSearch,
            false,
            "LoadingHide"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                // Only getSearch responses are handled; any other apiCode falls through with no UI
                // change.
                if (apiCode ==  APICode.getSearch) {
                    var isCheckData = false
                    if (isTypeSearch == "all"){
                        val model = getSearchAllModel(strJson)
                        if (model.isNotEmpty()){
                            // The box is checked again when the response arrives. If the user
                            // cleared it while the request was in flight, the results are dropped
                            // and the no-results text is shown.
                            if (getTextToTrim(autoSearch).isNotEmpty()){
                                setSearchAllAdapter(model)
                                isCheckData = true
                            }
                        }
                    }else if (isTypeSearch == "flight"){
                        val model = getFlightInfoModel(strJson)
                        if (model.isNotEmpty()){
                            if (getTextToTrim(autoSearch).isNotEmpty()){
                                setSearchFlightAdapter(model)
                                isCheckData = true
                            }
                        }
                    }

                    // isCheckData stays false for an empty result, an empty box or an unknown
                    // search type, and each of these shows tvNoResults.
                    if (isCheckData){
                        setViewVisible(rvList)
                        setViewGone(tvNoResults)
                    }else{
                        setViewVisible(tvNoResults)
                        setViewGone(rvList)
                    }
                }
            }
            override fun onWarning(msg: String) { showDialogAlert(false, msg) }
            override fun onError(msg: String) { showDialogAlert(false, msg) }
        })
    }

    /**
     * Each call makes a new adapter and layout manager, so the previous result list is replaced
     * rather than added to.
     */
    fun setSearchAllAdapter(model: List<SearchAll>) {
        adapter = SearchAllAdapter()
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: SearchAll) {
        // Flight results open the flight detail screen by ID and keep this screen open. Every
        // other source type opens the blog detail screen, with its menu ID mapped from
        // src_type_id.
        if (model.src_type_id == "flight"){
            strScanText = model.src_id
            openMyFlightActivity("search_flight", false)
        }else{
            val bundle = Bundle().apply {
                putString("isFromMenu", checkMenuIDFromScrTypeID(model.src_type_id))
                putString("isFromType", "MenuSearch")
                putString("src_id", model.src_id)
                putString("src_type_id", model.src_type_id)
            }
            openActivityWithBundle(BlogDetailActivity::class.java, bundle)
        }
    }

    /**
     * The flag given to FightInfoListAdapter is set to true here, and like setSearchAllAdapter
     * this replaces the list on every response.
     */
    fun setSearchFlightAdapter(list: List<FlightInfo>) {
        adtFight = FightInfoListAdapter(true)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adtFight
        adtFight.setOnClickCardListener(this)
        adtFight.setItem(list)
    }
    
    /**
     * Unlike the scan and search-card path, this passes the whole FlightInfo object as "listData"
     * rather than a flight ID.
     */
    override fun onClickCard(model: FlightInfo) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.menu_flight_detail))
        bundle.putString("isFromMenu", "flight_info")
        bundle.putSerializable("listData", model)
        openActivityWithBundle(FlightDetailActivity::class.java, bundle)
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }
}
