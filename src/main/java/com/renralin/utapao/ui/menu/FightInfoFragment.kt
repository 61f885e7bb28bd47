/*
 * Shows one day's flights, fetched from a server and filtered two ways: by type (domestic or
 * international), fixed at creation by the argument index, and by direction (departures or
 * arrivals), kept in a shared preference. The day can come from a horizontal date strip, from the
 * system date dialog, or from a Buddhist-calendar dialog when the activity language is "th". Each
 * of these paths writes strDateApi and then calls getFlightInfoAPI. Responses come back through
 * the ServiceResponseListener callbacks, which fill the list or show the no-results text. Views
 * are wired in onViewCreated, and every onResume restores the saved direction tab and reloads.
 */
package com.renralin.utapao.ui.menu

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.FightInfoListAdapter
import com.renralin.utapao.ui._adapter.PickerFlightDateAdapter
import com.renralin.utapao.ui._adapter.PickerFlightDateHolder
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.ui._model.PickerModel
import com.renralin.utapao.utils.DateUtils
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.yarolegovich.discretescrollview.DSVScrollConfig
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import java.util.Date

import kotlinx.android.synthetic.main.fragment_fight_info.*
import kotlinx.android.synthetic.main.view_floating_fight.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

/**
 * Implements both date-set listeners so either dialog reports back here. It also implements two
 * OnClickCardListener interfaces, which are told apart by their parameters: FlightInfo for a list
 * row, or PickerModel plus index for a strip card.
 */
class FightInfoFragment : Fragment(), ServiceResponseListener,
    DatePickerDialog.OnDateSetListener,
    com.layernet.thaidatetimepicker.date.DatePickerDialog.OnDateSetListener,
    FightInfoListAdapter.OnClickCardListener, PickerFlightDateAdapter.OnClickCardListener,
    DiscreteScrollView.OnItemChangedListener<PickerFlightDateHolder>,
    DiscreteScrollView.ScrollStateChangeListener<PickerFlightDateHolder> {

    private lateinit var baseAct: BaseActivity
    private lateinit var adapter: FightInfoListAdapter
    private lateinit var dialogDate: DatePickerDialog
    private lateinit var dialogDateBuddhist: com.layernet.thaidatetimepicker.date.DatePickerDialog
    private lateinit var dateUtils: DateUtils
    private var isTitleName = ""
    /**
     * Sent as flight_date. It starts as today from getDateNow(false) and is later replaced by a
     * strip card's date_format or by getDateFormatApi on a dialog result.
     */
    private var strDateApi = ""
    /**
     * Only one of these two is set, in onCreate; if the argument is neither 0 nor 1, both stay
     * false and flight_type is sent as an empty string.
     */
    private var isDomestics = false
    private var isInternation = false
    /**
     * Always changed as a pair by setDeparturesAndArrival, so at most one is true.
     */
    private var isDepartures = false
    private var isArrival = false
    /**
     * Strip position whose date was last loaded; onClickCard compares against it to skip a reload
     * when the same card is tapped again.
     */
    private var isSelectIndex = -1
    private lateinit var pagerAdapter: PickerFlightDateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments or any value other than 0 or 1 leave both type flags false.
            when (it.getInt(ARG_PARAM1)) {
                0 -> {
                    isDomestics = true
                    isTitleName = getString(R.string.menu_domestics_flight)
                }
                1 -> {
                    isInternation = true
                    isTitleName = getString(R.string.menu_international_flight)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fight_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        baseAct = (activity as BaseActivity)
        setView()
        setClick()
    }

    private fun setView() {
        // Built first because every following step in setView depends on dateUtils.
        dateUtils = DateUtils(requireActivity()).newInstance()
        dialogDate = dateUtils.getDateDialog(dateUtils.getCalendarNow(), this)
        dialogDateBuddhist = dateUtils.getBuddhistCalendar(this)
        strDateApi = dateUtils.getDateNow(false) //set date api
        tvDate.text = dateUtils.getDateFormatShowLocal(
            Date(),
            dateUtils.getDateString(Date()), "dd MMM yyyy"
        )
        // A null date builds the strip around today rather than around a chosen date.
        setPickerDate(null)
    }

    override fun onResume() {
        super.onResume()
        // Reads the last chosen tab, defaulting to 1 (departures). setDeparturesAndArrival writes
        // it back and fetches, so each resume triggers a request.
        val tabSelect = baseAct.getSharePreSystem(baseAct, "isTypeFlight", 1)
        setDeparturesAndArrival(tabSelect)
    }

    private fun getFlightInfoAPI() {
        // The spinner is cleared in onSuccessResult or in onErrorResult.
        swipeRefresh.isRefreshing = true
        var isTypeApi = ""
        // Only one flag per pair is true, so the order of these checks never matters; with neither
        // set the value stays empty.
        if (isDomestics) isTypeApi = "domestics"
        if (isInternation) isTypeApi = "international"
        var isFlySense = ""
        if (isDepartures) isFlySense = "D"
        if (isArrival) isFlySense = "A"

        val json = JSONObject()
        json.put("flight_sense", isFlySense)
        json.put("flight_type", isTypeApi)
        json.put("keyword", "")
        json.put("flight_date", strDateApi)
        // Passes this fragment as listener, so the reply arrives at onSuccessResult or
        // onErrorResult tagged with APICode.getFlightInfo.
        RetrofitClient().newInstance().setNetworkCall(
            baseAct, this, json,
            APICode.url, APICode.getFlightInfo, false, "LoadingHide"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.getFlightInfo -> {
                // Any exception from clearing the spinner is swallowed, for example if the view is
                // gone by the time the response arrives.
                try {
                    swipeRefresh.isRefreshing = false
                } catch (e: Exception) {
                }
                baseAct.checkResultStatusCode(strJson, object : OnResultCallbackListener {
                    override fun onSuccess(msg: String) {
                        // Stops before touching views if the fragment's view has been destroyed in
                        // the meantime.
                        if (this@FightInfoFragment.view == null) return
                        tvUpdateDate.text = dateUtils.getUpdateDateNow()
                        val model = baseAct.getFlightInfoModel(strJson)
                        // On an empty result the arguments to setViewShow are swapped and the
                        // previous adapter is left unchanged.
                        if (model.isNotEmpty()) {
                            setListAdapter(model)
                            baseAct.setViewShow(rvList, tvNoResults)
                        } else {
                            baseAct.setViewShow(tvNoResults, rvList)
                        }
                    }

                    override fun onWarning(msg: String) {
                        baseAct.showDialogAlert(false, msg)
                    }

                    override fun onError(msg: String) {
                        baseAct.showDialogAlert(false, msg)
                    }
                })
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // Only stops the spinner; no alert is shown for a failed request.
        swipeRefresh?.isRefreshing = false
    }

    private fun setPickerDate(isDate: Date?) {
        val model: MutableList<PickerModel> = ArrayList()
        // The initial value of 7 is the index of the chosen date in the 15-entry list built for a
        // given date. With null the list has 9 entries, offsets -1 to 7 around today, so today
        // sits at index 1.
        var setPosition = 7
        if (isDate == null) {
            setPosition = 1
            model.add(PickerModel(dateUtils.getDayOfYear(-1, Date()))) //back 1
            model.add(PickerModel(dateUtils.getDayOfYear(0, Date()))) //start
            model.add(PickerModel(dateUtils.getDayOfYear(1, Date())))
            model.add(PickerModel(dateUtils.getDayOfYear(2, Date())))
            model.add(PickerModel(dateUtils.getDayOfYear(3, Date())))
            model.add(PickerModel(dateUtils.getDayOfYear(4, Date())))
            model.add(PickerModel(dateUtils.getDayOfYear(5, Date())))
            model.add(PickerModel(dateUtils.getDayOfYear(6, Date())))
            model.add(PickerModel(dateUtils.getDayOfYear(7, Date())))
        } else {
            model.add(PickerModel(dateUtils.getDayOfYear(-7, isDate))) //back 7
            model.add(PickerModel(dateUtils.getDayOfYear(-6, isDate))) //back 6
            model.add(PickerModel(dateUtils.getDayOfYear(-5, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(-4, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(-3, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(-2, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(-1, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(0, isDate))) //start
            model.add(PickerModel(dateUtils.getDayOfYear(1, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(2, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(3, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(4, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(5, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(6, isDate)))
            model.add(PickerModel(dateUtils.getDayOfYear(7, isDate)))
        }
        // A new adapter replaces the old strip each time; setPosition tells it which card starts
        // selected.
        pagerAdapter = PickerFlightDateAdapter()
        pagerAdapter.setItem(model, dateUtils, setPosition)
        pagerAdapter.setOnClickCardListener(this)
        pickerDate.adapter = pagerAdapter
        pickerDate.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )
        pickerDate.addOnItemChangedListener(this)
        pickerDate.addScrollStateChangeListener(this)
        pickerDate.setScrollConfig(DSVScrollConfig.ENABLED)
        // Jumps to the selected date without animation. Setting isSelectIndex to the same position
        // means a tap on that card does not reload.
        pickerDate.scrollToPosition(setPosition)
        isSelectIndex = setPosition
    }

    override fun onClickCard(model: PickerModel, index: Int) {
        // Cards for which checkTodayDateAfterStrDate returns true are ignored completely: no
        // scroll, no date change and no request.
        if (!dateUtils.checkTodayDateAfterStrDate(model.date_format)) {
            pickerDate.smoothScrollToPosition(index)
            pagerAdapter.setSelectIndex(index)
            strDateApi = model.date_format //set date api
            // The card's date_format is parsed back into a Date to build the displayed text.
            tvDate.text = dateUtils.getDateFormatShowLocal(
                dateUtils.sdfDateApi().parse(model.date_format),
                dateUtils.getDateString(dateUtils.sdfDateApi().parse(model.date_format)), "dd MMM yyyy"
            )
            //RefreshAPI
            if (index != isSelectIndex) {
                // Example: after a today-based strip is built, isSelectIndex is 1. Tapping index 3
                // sets it to 3 and fetches. Tapping index 3 again refreshes the label but sends no
                // request.
                isSelectIndex = index
                getFlightInfoAPI()
            }
        }
    }

    override fun onCurrentItemChanged(holder: PickerFlightDateHolder?, position: Int) {
        //--Not Use
    }

    override fun onScrollEnd(holder: PickerFlightDateHolder, adapterPosition: Int) {
        //--Not Use
    }

    override fun onScrollStart(holder: PickerFlightDateHolder, position: Int) {
        //--Not Use
    }

    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: PickerFlightDateHolder?,
        newCurrent: PickerFlightDateHolder?
    ) {
        //--Not Use
    }

    private fun setClick() {
        // Pull-to-refresh goes through the button click, so both gestures use the same fetch.
        swipeRefresh.setOnRefreshListener {
            btnRefreshUpdate.performClick()
        }
        btnRefreshUpdate.onClick {
            getFlightInfoAPI()
        }
        btnDate.onClick {
            // The Buddhist-calendar dialog is shown through the activity's framework
            // fragmentManager; any other language uses the system dialog.
            if ((context as BaseActivity).languageSystem == "th") {
                dialogDateBuddhist.show(baseAct.fragmentManager, "Datepickerdialog")
            } else {
                dialogDate.show()
            }
        }
        btnDepartures.onClick {
            // 1 and 2 are the same values stored in the isTypeFlight preference and read back in
            // onResume.
            setDeparturesAndArrival(1)
        }
        btnArrival.onClick {
            setDeparturesAndArrival(2)
        }
    }

    private fun setListAdapter(model: List<FlightInfo>) {
        // A new adapter and layout manager are created for every non-empty response.
        adapter = FightInfoListAdapter(false)
        rvList.layoutManager = LinearLayoutManager(activity)
        rvList.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    /**
     * Called when a row in the flight list is tapped, not a strip card. Opens FlightDetailActivity
     * with the tapped flight as the Serializable "listData", a fixed title, and "flight_info" as
     * the source.
     */
    override fun onClickCard(model: FlightInfo) {
        val mBundle = Bundle()
        mBundle.putString("isTitleMenu", getString(R.string.menu_flight_detail))
        mBundle.putString("isFromMenu", "flight_info")
        mBundle.putSerializable("listData", model)
        baseAct.openActivityWithBundle(FlightDetailActivity::class.java, mBundle)
    }

    private fun setDeparturesAndArrival(select: Int) {
        // Saved before the when. A value other than 1 or 2 is still stored, leaves both flags as
        // they were, and still fetches.
        baseAct.setSharePreSystem(baseAct, "isTypeFlight", select)
        when (select) {
            1 -> { //Departures
                isDepartures = true
                isArrival = false
                ivBgTabFloating.setBackgroundResource(R.drawable.bg_floating_left_select)
                btnDepartures.setTextColor(ContextCompat.getColor(baseAct, R.color.txtWhite))
                btnArrival.setTextColor(ContextCompat.getColor(baseAct, R.color.txtGrayLight))
            }
            2 -> { //Arrival
                isDepartures = false
                isArrival = true
                ivBgTabFloating.setBackgroundResource(R.drawable.bg_floating_right_select)
                btnArrival.setTextColor(ContextCompat.getColor(baseAct, R.color.txtWhite))
                btnDepartures.setTextColor(ContextCompat.getColor(baseAct, R.color.txtGrayLight))
            }
        }
        // Every call fetches, including a tap on the tab that is already active.
        getFlightInfoAPI()
    }

    /**
     * The system dialog gives the month as 0 to 11; it is passed as is to
     * convertDateByPickerDialog.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val dateSet = dateUtils.convertDateByPickerDialog(year, month, day)
        tvDate.text = dateUtils.getDateFormatShowLocal(
            dateSet, dateUtils.getDateString(dateSet), "dd MMM yyyy")
        // Next the strip is rebuilt around dateSet, which puts the chosen date at index 7 and sets
        // isSelectIndex to 7. The fetch then runs even if the date did not change.
        strDateApi = dateUtils.getDateFormatApi(dateSet) //set data api
        //Reset PickerAdapter
        setPickerDate(dateSet)
        //RefreshAPI
        getFlightInfoAPI()
    }

    /**
     * Same steps as the system-dialog callback, for the Buddhist-calendar dialog. The two bodies
     * are identical, so a change to one normally belongs in the other.
     */
    override fun onDateSet(
        view: com.layernet.thaidatetimepicker.date.DatePickerDialog?,
        year: Int, month: Int, day: Int
    ) {
        val dateSet = dateUtils.convertDateByPickerDialog(year, month, day)
        tvDate.text = dateUtils.getDateFormatShowLocal(
            dateSet, dateUtils.getDateString(dateSet), "dd MMM yyyy")
        strDateApi = dateUtils.getDateFormatApi(dateSet) //set data api
        //Reset PickerAdapter
        setPickerDate(dateSet)
        //RefreshAPI
        getFlightInfoAPI()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Stores index under ARG_PARAM1, which onCreate reads: 0 for domestic and 1 for
         * international flights.
         */
        fun newInstance(index: Int): FightInfoFragment {
            val fragment = FightInfoFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, index)
            fragment.arguments = args
            return fragment
        }
    }
}
