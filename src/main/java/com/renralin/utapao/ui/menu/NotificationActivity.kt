/*
 * Lists the user's notifications from the notification API and opens one in
 * NotificationDetailActivity when its card is tapped. A fetch runs in onCreate, again in onResume
 * and on each swipe-to-refresh. The spinner is switched on before each call and off in either
 * callback. A non-empty successful response replaces the list and rebuilds the adapter, while an
 * empty one swaps the list for the "no results" view.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.NotificationAdapter
import com.renralin.utapao.ui._model.Notification
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import kotlinx.android.synthetic.main.activity_notification.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.json.JSONObject

class NotificationActivity: BaseActivity(), NotificationAdapter.OnClickCardListener, ServiceResponseListener {

    private lateinit var adapter: NotificationAdapter
    /**
     * Assigned only when a response holds at least one notification. setAdapterNotice reads it, so
     * it must run only after that assignment.
     */
    lateinit var list : List<Notification>
    /**
     * True when the activity was opened with isFromMenu "MenuNoticeFirebase". Back then goes to
     * MainActivity instead of the previous screen.
     */
    private var isFromNotiFirebase = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)

        setTitleAppBar(getString(R.string.menu_notification))

        getBundle()
        setClick()
        getNoticeAPI()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the first open sends two requests. Later it
        // reloads the list on return from NotificationDetailActivity, which sends read_status 1
        // for the opened item.
        getNoticeAPI()
    }

    private fun getBundle() {
        getBundleFromIntent(this)?.run {
            if(this.getString("isFromMenu", "") == "MenuNoticeFirebase") {
                isFromNotiFirebase = true
            }
        }
    }

    override fun onBackPressed() {
        if(isFromNotiFirebase){
            openActivityFinish(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    private fun setClick() {
        // The header button goes through onBackPressed, so the MainActivity rule applies to it
        // too.
        btnHeadBack.setOnClickListener { onBackPressed() }
        swipeRefresh.setOnRefreshListener { getNoticeAPI() }
    }

    private fun getNoticeAPI() {
        // Cleared in onSuccessResult and onErrorResult.
        swipeRefresh.isRefreshing = true

        val params = JSONObject()
        // The request body is an empty JSON object, and "LoadingHide" is passed through as given.
        RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.notification, false, "LoadingHide")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        swipeRefresh.isRefreshing = false
        checkResultStatusCode(strJson, object: OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if(apiCode == APICode.notification) {
                    // getNotificationModel parses the response twice: once to test for emptiness
                    // and once to fill the list.
                    if(getNotificationModel(strJson).isNotEmpty()) {
                        list = getNotificationModel(strJson)
                        setViewGone(tvNoResults)
                        setViewVisible(rvList)
                        setAdapterNotice()
                    } else {
                        setViewVisible(tvNoResults)
                        setViewGone(rvList)
                    }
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

    internal fun setAdapterNotice() {
        // Each successful fetch creates a new adapter and layout manager instead of updating the
        // old ones.
        adapter = NotificationAdapter()
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(list)
    }

    override fun onClickCard(model: Notification) {
        val bundle = Bundle()
        bundle.putSerializable("listData", model)
        openActivityWithBundle(NotificationDetailActivity::class.java, bundle)
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // An error only stops the spinner. No dialog is shown and the previous list stays on
        // screen.
        swipeRefresh.isRefreshing = false
    }
}
