/*
 * Runs the baggage menu screen: the user types a flight number, and each edit or keyboard search
 * sends a flight lookup for today's date. A successful lookup fills rvList with flight cards.
 * Tapping a card stores that flight and requests its baggage claim data into modelBuggage. Flight
 * lookups are routed through latestFlight, while baggage claim requests report straight back to
 * this activity. Both success and error callbacks dismiss loadingDialog, and two buttons open the
 * claim and lost-property screens.
 */
package com.renralin.utapao.ui.menu

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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
import kotlinx.android.synthetic.main.activity_baggage_menu.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class BaggageMenuActivity : BaseActivity(), ServiceResponseListener, FightBuggageListAdapter.OnClickCardListener {

    private var adtFight = FightBuggageListAdapter()
    private lateinit var loadingDialog: Dialog
    /**
     * Read from the intent under "indoor_map_1" and forwarded only to BaggageClaimActivity, not to
     * the lost-property screen.
     */
    private var isMap = ""
    private var isPage = 0
    private val latestFlight = LatestResponseListener(this)

    /**
     * Stays null until a card is tapped and the baggage claim response passes the status check.
     */
    var modelBuggage : BuggageClaim? = null
    /**
     * Assigned in onClickCard before getBaggageClaimAPI reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var modelFlight : FlightInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baggage_menu)
        loadingDialog = LoadingDialog.createLoadingDialog(this)
        getBundle()
    }

    /**
     * If the intent carries no bundle, setView is skipped, so the title, map value and every click
     * listener stay unset.
     */
    private fun getBundle(){
        val b = getBundleFromIntent(this)
        if (b != null){
            val isTitleMenu: String = b.getString("isTitleMenu","")
            setTitleAppBar(isTitleMenu)
            isMap = b.getString("indoor_map_1","")
            setView()
        }
    }

    private fun setView(){
        btnHeadBack.onClick {
            onBackPressed()
        }

        // using this allows event result 'Search' button of keyboard on device.
        edtFlightNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handledCorrect = false
                // Returning true only for the search action leaves every other IME action to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    btnSearchFlight.performClick()
                    handledCorrect = true
                }
                return handledCorrect
            }
        })

        btnSearchFlight.onClick {
            hideKeyboard(this@BaggageMenuActivity)
            if (isTextNotEmpty(edtFlightNumber)){
                getFlightInfoAPI(getTextToTrim(edtFlightNumber))
            }
        }
        // Sets the keyboard action to search, which is the action the editor listener above waits
        // for.
        edtFlightNumber.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edtFlightNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable) {
                // Any non-empty edit sends a request with the trimmed field text, so typing three
                // characters sends three lookups, one per prefix. Clearing the field hides the
                // list without a request.
                if (et.length > 0){
                    getFlightInfoAPI(getTextToTrim(edtFlightNumber))
                }else if (et.length == 0){
                    setViewGone(rvList)
                }
                // The filter runs on whichever adapter setListAdapter last installed, and
                // exceptions from it are ignored so typing continues.
                try {
                    adtFight.getFilter().filter(et)
                } catch (e: Exception) {
                }
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }
        })

        btnBaggageClaim.onClick {
            hideKeyboard(this@BaggageMenuActivity)
            val bundle = Bundle()
            bundle.putString("isTitleMenu",getString(R.string.baggage_claim))
            bundle.putString("indoor_map_1",isMap)
            openActivityWithBundle(
                BaggageClaimActivity::class.java,
                bundle
            )
        }

        btnLostFound.onClick {
            hideKeyboard(this@BaggageMenuActivity)
            val bundle = Bundle()
            bundle.putString("isTitleMenu",getString(R.string.lost_property))
            openActivityWithBundle(
                BaggageLostActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Builds the request from the device's current date in yyyy-MM-dd form, the keyword, and the
     * fixed flight_sense and flight_type values.
     */
    private fun getFlightInfoAPI(keyword : String) {
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val strDate = sdf.format(cal.time)

        val obj = JSONObject()
        obj.put("flight_sense","A")
        obj.put("flight_type","")
        obj.put("keyword",keyword)
        obj.put("flight_date",strDate)

        // Only the response to the latest flight request updates the list.
        RetrofitClient().newInstance().setNetworkCall(
            this,
            latestFlight.next(loadingDialog),
            obj,
            APICode.url,
            APICode.getFlightInfo,
            false,
            "LoadingHide"
        )
    }

    /**
     * Sends only the flight number of the tapped card, so modelFlight must be set first.
     */
    private fun getBaggageClaimAPI() {
        val obj = JSONObject()
        obj.put("flight_number",modelFlight.flight_number)

        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            obj,
            APICode.url,
            APICode.baggageClaim,
            false,
            "LoadingShowWhite"
        )
    }

    /**
     * Dismisses the dialog first, then picks the branch by apiCode once checkResultStatusCode
     * reports success; warnings and errors appear as an alert. An empty flight list hides rvList
     * instead of showing an empty list.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        LoadingDialog.dismiss(loadingDialog)
        checkResultStatusCode(strJson,object : OnResultCallbackListener{
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.getFlightInfo){
                    val model = getFlightInfoModel(strJson)
                    if (model.isNotEmpty()){
                        setListAdapter(model)
                        setViewVisible(rvList)
                    }else{
                        setViewGone(rvList)
                    }
                }else if (apiCode == APICode.baggageClaim){
                    modelBuggage = getBuggageClaimModel(strJson)
                }
            }

            override fun onWarning(msg: String) {
                showDialogAlert(false,msg)
            }

            override fun onError(msg: String) {
                showDialogAlert(false,msg)
            }
        })
    }

    /**
     * Network failures only close the loading dialog, and no message reaches the user.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        LoadingDialog.dismiss(loadingDialog)
    }

    /**
     * Makes a new adapter and layout manager on every successful lookup. The listener is
     * registered again because the old adapter, and the listener set on it, is replaced.
     */
    internal fun setListAdapter(list : List<FlightInfo>){
        adtFight = FightBuggageListAdapter()
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adtFight
        adtFight.setOnClickCardListener(this)
        adtFight.setItem(list)
    }

    /**
     * Stores the flight before the call because getBaggageClaimAPI reads modelFlight.
     */
    override fun onClickCard(model: FlightInfo) {
        modelFlight = model
        getBaggageClaimAPI()
    }
}
