/*
 * Shows the user's flights from the getMyFlight call in a swipe-to-refresh list, and lets a left
 * swipe remove one after the user confirms. setView starts the first fetch. Each network call
 * turns the refresh spinner on, and both result callbacks turn it off. onSuccessResult routes by
 * apiCode: a list result rebuilds the adapter, while a removal result shows a dialog whose
 * dismissal fetches the list again. When the activity is opened with isFromMenu set to
 * "add_flight", Back goes to MainActivity instead of the previous screen.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.FightInfoListAdapter
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.tsuryo.swipeablerv.SwipeLeftRightCallback
import com.tsuryo.swipeablerv.SwipeableRecyclerView

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class MyFlightActivity : BaseActivity(), FightInfoListAdapter.OnClickCardListener, ServiceResponseListener {
    /**
     * This is set only when isFromMenu equals "add_flight". In that case onBackPressed calls
     * openActivityFinish on MainActivity instead of the default back behaviour.
     */
    private var isNewAddFlight = false
    /**
     * A new adapter replaces this on every successful list fetch. It must not be read before
     * setListAdapter has run once.
     */
    private lateinit var adapter : FightInfoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight)

        setView()
        setClick()
    }

    private fun setView() {
        val getBundle = getBundleFromIntent(this)

        // The title and the header action button are set only when a bundle is present. The fetch
        // below runs either way.
        if (getBundle != null) {
            if (getBundle.getString("isFromMenu", "") == "add_flight") {
                isNewAddFlight = true
            }
            setTitleAppBar(getString(R.string.menu_my_flights))

            setViewVisible(findViewById<RelativeLayout>(R.id.btnHeadAction))
            findViewById<ImageView>(R.id.ivActionIcon).setImageResource(R.drawable.ic_plane_4)

        }

        getMyFlightAPI()
    }

    private fun setClick() {
        // set click
        findViewById<ImageView>(R.id.btnHeadBack).onClick {
            onBackPressed()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            getMyFlightAPI()
        }

        // This button and btnAddFight both open FlightInfoActivity with an empty bundle.
        findViewById<RelativeLayout>(R.id.btnHeadAction).onClick {
            val bundle =  Bundle()
            openActivityWithBundle(FlightInfoActivity::class.java, bundle)
        }

        findViewById<RelativeLayout>(R.id.btnAddFight).onClick {
            val bundle =  Bundle()
            openActivityWithBundle(FlightInfoActivity::class.java, bundle)
        }
    }

    override fun onBackPressed() {
        if(isNewAddFlight) {
            openActivityFinish(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The tapped FlightInfo is passed whole as the Serializable "listData". isFromMenu is set to
     * "my_flight" for FlightDetailActivity.
     */
    override fun onClickCard(model: FlightInfo) {
        val bundle =  Bundle()
        bundle.putString("isTitleMenu", getString(R.string.my_flight_detail))
        bundle.putString("isFromMenu", "my_flight")
        bundle.putSerializable("listData", model)
        openActivityWithBundle(FlightDetailActivity::class.java, bundle)
    }

    fun getMyFlightAPI() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        // The call sends an empty JSON body. Its result comes back to onSuccessResult or
        // onErrorResult on this activity, tagged with APICode.getMyFlight.
        RetrofitClient().newInstance().setNetworkCall(this, this, JSONObject(), APICode.url, APICode.getMyFlight, false, "LoadingHide")
    }

    /**
     * The result comes back tagged APICode.removeMyFlight. When it succeeds, onSuccessResult shows
     * a dialog and reloads the list after it closes.
     */
    fun removeMyFlight(flightMyId: String) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        val jsonObject = JSONObject()
        jsonObject.put("flight_my_id", flightMyId)
        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url, APICode.removeMyFlight, false, "LoadingHide")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Any exception while stopping the spinner is ignored, so the result is still handled.
        try {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        } catch (e: Exception) {}

        checkResultStatusCode(strJson, object: OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                // Example: a getMyFlight success replaces the whole list. A removeMyFlight success
                // only shows the message, and the list changes on the next fetch.
                if(apiCode == APICode.getMyFlight) {
                    setListAdapter(getFlightInfoModel(strJson))
                } else if(apiCode == APICode.removeMyFlight) {
                    showDialogAlertListener(true, msg, object: OnDialogDismissListener {
                        override fun onDismiss() {
                            getMyFlightAPI()
                        }
                    })
                }
            }

            override fun onWarning(msg: String) {
                showDialogAlert(false, msg)
            }

            override fun onError(msg: String) {
                showDialogAlert(false, msg)
            }
        })
    }

    /**
     * Failures only stop the spinner; no message is shown to the user.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        } catch (e: Exception) {}
    }


     /**
      * The adapter, layout manager and swipe listener are all rebuilt on each call. The swipe
      * callbacks capture this model list, so a swipe position indexes the list from the latest
      * fetch.
      */
     fun setListAdapter(model: List<FlightInfo>) {
        // set adapter
        adapter = FightInfoListAdapter(false)
        findViewById<SwipeableRecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(this)
        findViewById<SwipeableRecyclerView>(R.id.rvList).adapter = adapter
        adapter.setOnClickCardListener(this@MyFlightActivity)
        adapter.setItem(model)

        findViewById<SwipeableRecyclerView>(R.id.rvList).setListener( object: SwipeLeftRightCallback.Listener {
            // A right swipe does nothing.
            override fun onSwipedRight(position: Int) {
            }

            override fun onSwipedLeft(position: Int) {
                // ask before removing the swiped flight
                showDialogConfirm(object: OnDialogCallbackListener {
                    override fun onSubmit() {
                        // remove list flight
                        adapter.notifyDataSetChanged()
                        removeMyFlight(model.get(position).flight_my_id)
                    }

                    override fun onCancel() {
                        // Cancelling also rebinds the rows, so the swiped card comes back without
                        // any server call.
                        adapter.notifyDataSetChanged()
                    }
                }, String.format(getString(R.string.you_are_remove_flight), model.get(position).flight_number), getString(R.string.cancel), getString(R.string.remove))
            }
        })
    }
}
