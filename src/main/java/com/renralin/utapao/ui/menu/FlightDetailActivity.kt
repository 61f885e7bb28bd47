/*
 * Shows the details of one flight and lets a signed-in user save it, remove it and switch its
 * alerts on or off. setView reads the launch extras to find the entry route and the flight id.
 * onResume then asks the server for the flight detail. Every response comes back through
 * onSuccessResult, which dispatches on the API code. A detail response replaces mdFlight, starts
 * the weather request and redraws the screen through setViewByModel, which also starts the
 * exchange-rate request when the two nations differ. Add, remove and notice requests share
 * isFlightID, isFlightMyID and isNoticeStatus. After a flight is added, the notification check
 * reopens this screen in its saved-flight mode.
 */
package com.renralin.utapao.ui.menu

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.ExchangeRatesAdapter
import com.renralin.utapao.ui._adapter.FightTimeTempAdapter
import com.renralin.utapao.ui._adapter.FightWeekTempAdapter
import com.renralin.utapao.ui._model.ExchangeRates
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.ui._model.Weather
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.DateUtils
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.util.Date

import kotlinx.android.synthetic.main.activity_fight_detail.*
import kotlinx.android.synthetic.main.list_tab_fight_info_arrival.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

/**
 * Registers itself as the ServiceResponseListener for every request it sends, so one callback
 * handles all responses. It also registers as the card listener of the exchange-rate adapter it
 * creates.
 */
class FlightDetailActivity : BaseActivity(),ServiceResponseListener ,ExchangeRatesAdapter.OnClickCardListener  {

    /**
     * Filled from the extras only on the my_flight and flight_info routes; on the other routes it
     * is first set by a detail response. getWeatherAPI, onClickExBank and gotoFlightDetailActivity
     * read it, so calling them before it is set throws UninitializedPropertyAccessException.
     */
    internal lateinit var mdFlight: FlightInfo
    /**
     * Set only inside setView when the launch bundle exists. Every date formatting call depends on
     * it.
     */
    internal lateinit var dateUtils:DateUtils
    lateinit var adapter:ExchangeRatesAdapter

    private var isTitleMenu = ""
    private var isFromType = ""
    var myFlightI = 0

    /**
     * A non-empty value means the flight is in the user's own list. setViewByModel picks its
     * layout from this, and removal sends it as flight_my_id.
     */
    private var isFlightMyID = ""
    /**
     * The id sent with the detail, add and notice requests. Each detail response overwrites it
     * with the server's flight_id.
     */
    private var isFlightID = ""
    private var isFlightCode = ""
    private var isFlightNumber = ""
    private var link = ""

    /**
     * Decides which confirm dialog the head action opens. setButtonActionNotice copies
     * isNoticeStatus into it.
     */
    private var isNotiAlert = false
    /**
     * The alert state last requested or reported by the server. setNoticeFlight sets it before its
     * request is sent.
     */
    private var isNoticeStatus = false
    private var isCanAddMyFlight = true

    private var isFromFlightInfo = false
    private var isFromNotiFirebase = false
    private var isFromMyFlight = false
    private var isFromSearchFlight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fight_detail)

        setView()
        setClick()
    }

    private fun setView() {
        // Nothing in the block runs when the activity was started without a bundle, which also
        // leaves dateUtils unset.
        getBundleFromIntent(this)?.also {
            isTitleMenu = it.getString("isTitleMenu", "")
            dateUtils = DateUtils(this).newInstance()

            // At most one source flag is set. An unknown value leaves all four false, so
            // isFlightID stays empty and that empty id is what onResume requests.
            when (it.getString("isFromMenu", "")) {
                "my_flight" -> {
                    isFromMyFlight = true
                    myFlightI++
                }
                "MenuNoticeFirebase" -> {
                    isFromNotiFirebase = true
                }
                "MenuSearch" -> {
                    isFromSearchFlight = true
                }
                "flight_info" -> {
                    isFromFlightInfo = true
                }
            }

            //*Case Find by ID: scan_qr_code / search_flight
            isFromType = it.getString("isFromType", "")
            // Both scan_qr_code and search_flight read the id from the same isFromFlightID key.
            if (isFromSearchFlight){
                if (isFromType == "scan_qr_code") {
                    isFlightID = it.getString("isFromFlightID", "")

                }else if (isFromType == "search_flight") {
                    isFlightID = it.getString("isFromFlightID", "")
                }
            }

            if (isFromFlightInfo){
                // listData must hold a serialized FlightInfo. If the extra is missing or has
                // another type, the cast throws.
                mdFlight = it.getSerializable("listData") as FlightInfo
                isFlightID  = mdFlight.flight_id
            }

            //*Case Find by Object List Date
            if (isFromMyFlight){
                mdFlight = it.getSerializable("listData") as FlightInfo
                isFlightID = mdFlight.flight_id
            }

            //*Case Find by ID: nameMenu / isFromFlightID
            if (isFromNotiFirebase){
                isFlightID = it.getString("isFromFlightID", "")
            }

            // The main block stays hidden until a detail response arrives; setViewByModel makes it
            // visible again.
            setViewGone(blockMain)
        }
    }

    override fun onBackPressed() {
        // When the screen was opened from a push notification, back opens MainActivity instead of
        // returning to the previous screen.
        if (isFromNotiFirebase) {
            openActivityFinish(MainActivity::class.java)

        } else if (isFromMyFlight) {
            finish()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs each time the screen returns to the foreground, including after login or the settings
     * screen, so the data always reflects the current isFlightID. The swipe spinner stands in for
     * the loader, which stays hidden because false is passed.
     */
    override fun onResume() {
        super.onResume()
        swipeRefresh.isRefreshing = true
        getFlightDetailAPI(isFlightID, false )
    }

    //*Set View by Object
    internal fun setViewByModel(model: FlightInfo) {
        isFlightMyID = model.flight_my_id

        //*Case in my side only
        if (isFlightMyID.isNullOrEmpty()) {
            setTitleAppBar(isTitleMenu)
            // "D" offers the add button. "A" shows the tracker button and swaps the departure
            // block for the arrival block. Any other value changes neither.
            if (model.flight_sense == "D") {
                setViewVisible(btnAddFight)

            } else if (model.flight_sense == "A") {
                setViewVisible(btnFightTracker)
                setViewVisible(flightArrivalDetailBlock)
                setViewGone(flightDepartureDetailBlock)
            }
            tvCheckInCounter.text = setTextEmptyAddDash(model.flight_counter_number)
            tvCheckInClose.text = setTextEmptyAddDash(model.flight_checkin_close)
            tvBoardingGate.text = setTextEmptyAddDash(model.flight_boarding_gate)
            tvGateClose.text = setTextEmptyAddDash(model.flight_gate_close)
            tvSeatNumber.text = setTextEmptyAddDash(model.flight_seat_no)
            tvSeqNumber.text = setTextEmptyAddDash(model.flight_seq)
            link = model.flight_tracker_url
            setPicGlide(this, model.flight_airlines_logo, ivAirlineImgArrival)
            tvFightNumberArrival.text = model.flight_number
            tvStartNameShortArrival.text = model.flight_location_short_name
            tvStartNameFullArrival.text = model.flight_location_name
            tvEndNameShortArrival.text = model.flight_destination_short_name
            tvEndNameFullArrival.text = model.flight_destination_name
            tvFlightFromTimeArrival.text = model.flight_from_time
            tvFlightToTimeArrival.text = setTextEmptyAddDash(model.flight_to_time)
            // If the arrival date cannot be formatted, the field shows "-" instead of ending the
            // render.
            try {
                tvArrivalDate.text = dateUtils.getDayNameFullNoYear(model.flight_to_date )
            }catch (e:Exception){
                tvArrivalDate.text = "-"
            }

        } else {
            //My Flight / Sync API
            val s = getString(R.string.my_flight_detail)
            setTitleAppBar(s)
            setViewVisible(btnNavigation)
            setViewVisible(btnHeadAction)
            setViewVisible(btnRemoveFight)
            setViewGone(btnAddFight)

            tvCheckInCounter.text = setTextEmptyAddDash(model.flight_counter_number)
            tvCheckInClose.text = setTextEmptyAddDash(model.flight_checkin_close)
            tvGateClose.text = setTextEmptyAddDash(model.flight_gate_close)
            tvSeatNumber.text = setTextEmptyAddDash(model.flight_seat_no)
            tvSeqNumber.text = setTextEmptyAddDash(model.flight_seq)
            tvBoardingGate.text = setTextEmptyAddDash(model.flight_boarding_gate)

            //*Status isEnableFlightNotice
            val isNotice = model.flight_notice
            // Only "0" and "1" change the flags. Any other value keeps the state from the previous
            // render.
            if (isNotice == "0") {
                //*Not Alert I Can Alert
                isNotiAlert = false
                isNoticeStatus = false

            } else if (isNotice == "1") {
                isNotiAlert = true
                isNoticeStatus = true
            }
            // This icon is provisional: setButtonActionNotice at the end of the branch replaces it
            // according to isNoticeStatus.
            ivActionIcon.setImageResource(R.drawable.ic_notice_on)
            // The handler reads isNotiAlert when clicked, not when attached. When alerts are on it
            // asks to turn them off, and when they are off it asks to turn them on. Each redraw
            // replaces the previous handler.
            btnHeadAction.onClick {
                if (isNotiAlert) {
                    showDialogConfirm(object : OnDialogCallbackListener {
                        override fun onSubmit() {
                            setNoticeFlight(false)
                        }

                        override fun onCancel() {
                        }
                    },getString(R.string.turn_off_flight_alarm))

                } else {
                    showDialogConfirm(object : OnDialogCallbackListener {
                        override fun onSubmit() {
                            setNoticeFlight(true)
                        }

                        override fun onCancel() {
                        }
                    }, getString(R.string.turn_on_flight_alarm))

                }
            }

            // The message uses isFlightNumber at click time. By then the assignment further down
            // this method has already filled it from the model.
            btnRemoveFight.onClick {
                showDialogConfirm(object : OnDialogCallbackListener {
                    override fun onSubmit() {
                        removeMyFlight()
                    }

                    override fun onCancel() {
                    }
                }, String.format(getString(R.string.you_are_remove_flight), isFlightNumber), getString(R.string.cancel)
                    , getString(R.string.remove))
            }

            //*Button Info Setting Alert Notify
            setButtonActionNotice()
        }

        // These ids come from the server model, so later add, notice and remove requests use the
        // server's values rather than the launch extras.
        isFlightID = model.flight_id
        isFlightCode = model.flight_code
        isFlightNumber = model.flight_number

        tvStartNameShort.text = model.flight_location_short_name
        tvStartNameFull.text = model.flight_location_name
        tvEndNameShort.text = model.flight_destination_short_name
        tvEndNameFull.text = model.flight_destination_name
        tvFlightFromTime.text = model.flight_from_time
        tvFlightToTime.text = setTextEmptyAddDash(model.flight_to_time)

        // Sets the direction label and plane icon. A sense other than "D" or "A" leaves whatever
        // the layout already shows.
        when (model.flight_sense) {
            "D" -> {
                tvFlightSense.text = getString(R.string.departures)
                ivLogoPlaneSense.setImageResource(R.drawable.ic_plane_departure)
            }
            "A" -> {
                tvFlightSense.text = getString(R.string.arrival)
                ivLogoPlaneSense.setImageResource(R.drawable.ic_plane_arrival)

            }
        }
        tvFlightNumber.text = model.flight_number
        try {
        // If the departure date cannot be formatted, the field shows "-" instead of ending the
        // render.
        tvDepartDate.text = dateUtils.getDayNameFullNoYear(model.flight_from_date )
        }catch (e:Exception){
            tvDepartDate.text = "-"
        }
        tvBoardingTime.text = model.flight_boarding
        setPicGlide(this, model.flight_airlines_logo, ivAirlineImg)

        //*Show Exchanges rate
        if (model.flight_to_nation != model.flight_from_nation) {
            getExchangeRatesAPI(model)
        }

        // Reveals the block that setView hid.
        setViewVisible(blockMain)

        //*Parse flight departure date and time
        val dateFight = model.flight_from_date +" "+ model.flight_from_time
        val dateNow = Date()

        val convertDateFight = dateUtils.convertDateStringToDate(dateUtils.sdfDateTimeFullFormat(), dateFight)
    }

    //*Button Info Setting Alert Notify
    internal fun setButtonActionNotice() {
        // Brings the icon and the click behaviour in line with isNoticeStatus. It runs after each
        // saved-flight render and after each successful notice request.
        if (isNoticeStatus) {
            isNotiAlert = true
            ivActionIcon.setImageResource(R.drawable.ic_notice_on)
        } else {
            isNotiAlert = false
            ivActionIcon.setImageResource(R.drawable.ic_notice_off)
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }

        // Pull-to-refresh goes through the refresh button, so both paths send the same detail
        // request.
        swipeRefresh.setOnRefreshListener {
            btnRefreshUpdate.performClick()
        }

        btnRefreshUpdate.onClick {
            swipeRefresh.isRefreshing = true
            getFlightDetailAPI(isFlightID,false )
        }

        //**Show Weather Panel
        btnCardWeather.onClick {
            // The weather block toggles only while ivLine3 is visible. setAdapterWeather hides
            // ivLine3 when both forecast lists are empty, which turns this toggle off.
            if (ivLine3.isShown()) {
                if (blockWeather.isShown()) {
                    setViewGone(blockWeather)
                } else {
                    setViewVisible(blockWeather)
                }
            }
        }

        //*Button Info Add my Flight
        btnAddFight.onClick {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            when (audioManager.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {
                    Log.i("MyApp", "Silent mode")
                }
                AudioManager.RINGER_MODE_VIBRATE -> {
                    Log.i("MyApp", "Vibrate mode")
                }
                AudioManager.RINGER_MODE_NORMAL -> {
                    Log.i("MyApp", "Normal mode")
                }
            }


            // This bundle is used only when the user is not logged in. It is passed to
            // LoginActivity, and after login onResume reloads the flight.
            val bundle = Bundle()
            bundle.putString("isFromMenu", "MenuFlightInfo")

            // A logged-in user confirms and the add request is sent. Anyone else is offered the
            // login screen instead.
            if (isLogin()) {
                showDialogConfirm(object : OnDialogCallbackListener {
                    override fun onSubmit() {
                        addMyFlightAPI()
                    }

                    override fun onCancel() {
                    }
                }, String.format(getString(R.string.you_are_adding_flight), getTextToTrim(tvFlightNumber) )
                    , getString(R.string.cancel)
                    , getString(R.string.add))
            } else {
                showDialogConfirm(object : OnDialogCallbackListener {
                    override fun onSubmit() {
                        openActivityWithBundle(LoginActivity::class.java, bundle)
                    }

                    override fun onCancel() {
                    }
                }, getString(R.string.please_login_add_fights), getString(R.string.cancel)
                    , getString(R.string.ok))
            }
        }

        //*Button Info Open Bluetooth Navigation
        btnNavigation.onClick {
            // The Bluetooth permission gates the indoor map; see checkPermissionBluetooth.
            checkPermissionBluetooth()
        }

        //*Button Fight Tracker
        btnFightTracker.onClick {
            // link is filled only in the public-flight branch, the only branch that shows the
            // tracker button (for sense "A").
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.fight_tracker))
            bundle.putString("blockLink", link)
            bundle.putString("blockType", "link")
            openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
        }
    }

    //*Get Weather API
    internal fun getWeatherAPI() {
        // Uses the destination coordinates and date of the current mdFlight. It is called right
        // after the detail response assigns mdFlight.
        val jsonObject = JSONObject()
        jsonObject.put("lat",mdFlight.flight_latitude)
        jsonObject.put("lon",mdFlight.flight_longitude)
        jsonObject.put("flight_to_date",mdFlight.flight_to_date)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url,
            APICode.getWeather, false, "LoadingHide")
    }

    //*Get Exchange Rate API
    private fun getExchangeRatesAPI(model: FlightInfo) {
        val jsonObject = JSONObject()
        jsonObject.put("amount","")
        // Currency codes come from the model passed in. The rate cards are built in
        // onSuccessResult under exchangeRates.
        jsonObject.put("currency_from",model.flight_from_exchange)
        jsonObject.put("currency_to",model.flight_to_exchange)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url,
            APICode.exchangeRates, false, "LoadingHide")
    }

    //*API Get Flight Detail
    private fun getFlightDetailAPI(flightID: String, isLoading: Boolean) {
        // Chooses the loading mode: true gives LoadingShowBackground and false gives LoadingHide.
        // Every call in this class passes false.
        val progress = if (isLoading) {"LoadingShowBackground"} else { "LoadingHide" }

        val jsonObject = JSONObject()
        jsonObject.put("flight_id", flightID)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url,
            APICode.getFlightsDetail
            , false, progress)
    }

    //*API Add my Flight
    internal fun addMyFlightAPI() {
        val jsonObject = JSONObject()
        // Adding identifies the flight by flight_id, whereas removing uses flight_my_id.
        jsonObject.put("flight_id", isFlightID)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url,
            APICode.addMyFlight
            , false, "LoadingShowBackground")
    }

    //*API Remove my Flight
    internal fun removeMyFlight() {
        // Shows the spinner during removal; the spinner stops when either result callback runs.
        swipeRefresh.isRefreshing = true
        val jsonObject = JSONObject()
        jsonObject.put("flight_my_id", isFlightMyID)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url,
            APICode.removeMyFlight
            , false, "LoadingHide")
    }

    //*API Set Notice This Flight
    internal fun setNoticeFlight(isEnable: Boolean) {
        // The status changes before the server answers. The icon follows it only on a successful
        // response, through setButtonActionNotice.
        isNoticeStatus = isEnable
        val jsonObject = JSONObject()
        jsonObject.put("flight_id", isFlightID)
        // Sent as the number 1 or 0, while the detail response reports the state as the string "0"
        // or "1".
        jsonObject.put("notice", if (isEnable) 1 else 0)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url,
            APICode.noticeMyFlight
            , false, "LoadingHide")
    }

    /*==========================================
    Start Service Result Zone
    ==========================================*/
    override fun onSuccessResult(strJson: String, apiCode: String) {
        // An exception while stopping the spinner is ignored, so the response is still processed.
        try {
            swipeRefresh.isRefreshing = false
        }catch (e: Exception){}

        // checkResultStatusCode decides whether the response reaches onSuccess, onWarning or
        // onError; the branch then depends on which request produced it.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {

                when (apiCode) {
                    APICode.getFlightsDetail -> {
                        tvUpdateDate.text = dateUtils.getUpdateDateNow()
                        // Takes the first flight of the parsed list, so an empty list throws here.
                        // mdFlight must be replaced before the next line because the weather
                        // request reads it.
                        mdFlight = getFlightInfoModel(strJson)[0]
                        getWeatherAPI()
                        setViewByModel(mdFlight)
                    }
                    APICode.getWeather -> {
                        val weather = getWeatherModel(strJson)
                        setAdapterWeather(weather)
                    }
                    APICode.addMyFlight -> {
                        showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                            override fun onDismiss() {
                                // After an add succeeds and its dialog closes, the notification
                                // check runs; every path through it ends by reopening this screen
                                // as a saved flight.
                                checkNotificationIsOn()
                            }
                        })
                    }
                    APICode.removeMyFlight -> {
                        showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                            override fun onDismiss() {
                                // After removal, back navigation follows the entry-route rules in
                                // onBackPressed.
                                onBackPressed()
                            }
                        })
                    }
                    APICode.noticeMyFlight -> {
                        showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                            override fun onDismiss() {

                            }
                        })
                        // Runs right away rather than when the dialog closes, so the icon shows
                        // the new state behind the message.
                        setButtonActionNotice()
                    }
                    APICode.exchangeRates -> {
                        setViewExRates(getExRatesModel(strJson))
                    }
                }
            }

            override fun onWarning(msg: String) {
                // Weather warnings stay silent. Errors are silent for both weather and exchange
                // rates, so those optional panels fail without a dialog.
                if (apiCode != APICode.getWeather) {
                    showDialogAlert(false, msg)
                }
            }

            override fun onError(msg: String) {
                if (apiCode != APICode.getWeather && apiCode != APICode.exchangeRates) {
                    showDialogAlert(false, msg)
                }
            }
        })
    }

    /*==========================================
    Start Set Weather Adapter Zone
    ==========================================*/
    internal fun setAdapterWeather(model: Weather) {
        //*Show Weather Forecast
        setViewVisible(blockMainWeather)

        //*Current Today
        val modelCurrent = model.wt_current

        // For example, a wt_temp of "31" is shown as "31°" and, on the next line, a real feel as
        // "31° c".
        tvTempMain.text = modelCurrent.wt_temp+"°"
        tvWtName.text = modelCurrent.wt_name
        tvRealFeel.text = modelCurrent.wt_real_feel+"° c"
        tvAirQuality.text = modelCurrent.wt_air_quality
        tvWind.text = modelCurrent.wt_wind
        // Combines the forecast city with the destination nation from mdFlight.
        tvWeatherNationTo.text = modelCurrent.wt_city_name +", "+ mdFlight.flight_to_nation
        setPicGlide(this, modelCurrent.wt_img, ivWeather)

        //*Time Today
        if (model.wt_forecast_time.isNotEmpty()) {
            // The hourly forecast scrolls horizontally. An empty list hides both the list and its
            // divider line.
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rvTimeWind.setLayoutManager(layoutManager)
            val adapter = FightTimeTempAdapter(this)
            rvTimeWind.adapter = adapter
            adapter.setItem(model.wt_forecast_time)

        } else {
            setViewGone(ivLine1)
            setViewGone(rvTimeWind)
        }

        //*Week Forecast
        if (model.wt_forecast_day.isNotEmpty()) {
            // The daily forecast uses a vertical list. An empty list hides both the list and its
            // divider line.
            val layoutManager = LinearLayoutManager(this)
            rvWeekTemp.setLayoutManager(layoutManager)
            val adapter = FightWeekTempAdapter(this)
            rvWeekTemp.adapter = adapter
            adapter.setItem(model.wt_forecast_day)

        } else {
            setViewGone(ivLine2)
            setViewGone(rvWeekTemp)
        }

        //*Set Line Top Weather
        if ( model.wt_forecast_time.isEmpty() && model.wt_forecast_day.isEmpty() ){
            setViewGone(ivLine3)
        }
    }

    /*==========================================
    Start Set Adapter Exchange Rates Zone
    ==========================================*/
    internal fun setViewExRates(exRates: List<ExchangeRates>) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvListExRatesBank.setLayoutManager(layoutManager)
        // Each exchange response builds a new adapter. It is kept in the field so onClickExBank
        // can refresh it.
        adapter = ExchangeRatesAdapter(this)
        rvListExRatesBank.setAdapter(adapter)
        adapter.setOnClickCardListener(this)
        adapter.setItem(exRates)

        //*View Main Ex Rate
        setViewVisible(blockExChangeRate)
    }

    override fun onClickExBank(mdEx: ExchangeRates) {
        // Posting the refresh redraws the cards after the current click has been handled.
        rvListExRatesBank.post {
            adapter.notifyDataSetChanged()
        }


        // Status "1" shows the rate detail: the flight's own currency names and logos, with the
        // bank's from and to rates. Any other status shows the bank logo with its status title
        // instead.
        if (mdEx.exchange_rate_status == "1"){
            //*ShowCurrency
            setViewShow(blockExDetail, blockExNoDetail)

            tvExFromCurrency.text = mdFlight.flight_from_currency
            tvExToCurrency.text = mdFlight.flight_to_currency

            tvExFromRates.text = mdEx.exchange_rate_from +" "+ mdFlight.flight_from_exchange
            tvExToRates.text = mdEx.exchange_rate_to +" "+ mdFlight.flight_to_exchange

            setViewGone(tvExFromRatesDt)
            setViewGone(tvExToRatesDt)

            //*Logo Airports
            setPicGlide(this, mdFlight.flight_from_logo, ivExFromLogo)
            setPicGlide(this, mdFlight.flight_to_logo, ivExToLogo)

        }else{
            //*Show Logo And Text
            setViewShow(blockExNoDetail, blockExDetail)
            setPicGlide(this, mdEx.exchange_rate_bank_logo, ivExNoDetailLogo)
            ivExNoDetailText.text = mdEx.exchange_rate_status_title

        }
    }

    /*==========================================
    Start Set Onsite Zone
    ==========================================*/
    override fun onErrorResult(msg: String, apiCode: String) {
        // Failed calls only stop the spinner, with no dialog.
        swipeRefresh.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Coming back from the settings screen reopens this screen as a saved flight, whatever
            // the result code.
            Configs.REQUEST_NOTIFICATION_SETTING -> {
                gotoFlightDetailActivity()
            }
        }
    }

    private fun checkPermissionBluetooth() {
        // The map opens only when every requested permission is granted. When a rationale is due,
        // the request simply continues; denial and errors do nothing.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.BLUETOOTH
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.also {
                        if (it.areAllPermissionsGranted()) {
                            gotoIndoorMapActivity()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.also { it.continuePermissionRequest() }
                }
            }).withErrorListener { }
            .check()
    }

    internal fun checkNotificationIsOn() {
        // Reads the SettingDataPrivacy preference, which defaults to true. When both the app
        // preference and the system notifications are on, an info alert leads to the relaunch.
        // Otherwise the user may open SettingActivity for a result, and the relaunch then happens
        // in onActivityResult.
        val preferences = getSharePreUser(this, "SettingDataPrivacy", true)
        val settingNotification = NotificationManagerCompat.from(this)
        val isNotification = settingNotification.areNotificationsEnabled()

        //*Check SW Notification On
        if (preferences && isNotification) {
            showAlertDialog(object : OnDialogCallbackListener{
                override fun onSubmit() {
                    gotoFlightDetailActivity()
                }

                override fun onCancel() {
                    gotoFlightDetailActivity()
                }
            }, getString(R.string.notification_off_alert3),
                getString(R.string.ok), false)
        } else {
            showDialogConfirm(object : OnDialogCallbackListener {
                override fun onSubmit() {
                    openActivityForResult(SettingActivity::class.java, Configs.REQUEST_NOTIFICATION_SETTING)
                }

                override fun onCancel() {
                    gotoFlightDetailActivity()
                }
            }, getString(R.string.notification_off_alert1)
                ,getString(R.string.no)
                ,getString(R.string.yes))
        }
    }

    /**
     * Starts a new instance on the my_flight route with the current mdFlight. That instance takes
     * its id from the model and, once the server returns flight_my_id, shows the saved-flight
     * layout.
     */
    private fun gotoFlightDetailActivity() {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.my_flight_detail))
        bundle.putString("isFromMenu", "my_flight")
        bundle.putSerializable("listData", mdFlight)
        openActivityFinishWithBundle(FlightDetailActivity::class.java, bundle)

    }

    private fun gotoIndoorMapActivity() {
        try {
            // An empty value, the text "null" or null hides the navigation button instead of
            // opening a picture. Any exception hides it too.
            if (mdFlight.flight_img_map != "" && mdFlight.flight_img_map != "null" && mdFlight.flight_img_map != null){
                showPictureActivity(mdFlight.flight_img_map)

            }else{
                btnNavigation.visibility = View.GONE
            }
        }catch (e: Exception){
            btnNavigation.visibility = View.GONE
        }

    }

}
