/*
 * Shows one notification, passed in as a Serializable under "listData", and tells the server it
 * has been read. The text fields are filled only after that request answers, on success or on
 * failure, so the content appears after the network round trip.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.Notification
import com.renralin.utapao.utils.DateUtils
import com.renralin.utapao.utils.listener.ServiceResponseListener
import kotlinx.android.synthetic.main.activity_notification_detail.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.json.JSONObject

class NotificationDetailActivity: BaseActivity(), ServiceResponseListener {

    private lateinit var model: Notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_detail)

        setTitleAppBar(getString(R.string.menu_notification))

        setClick()
        getBundle()
    }

    private fun setClick() {
        btnHeadBack.setOnClickListener { onBackPressed() }
    }

    private fun getBundle() {
        getBundleFromIntent(this)?.run {
            // The cast requires the caller to put a Notification under "listData". Without an
            // intent bundle nothing is requested or shown.
            model = this.getSerializable("listData") as Notification
            putNoticeAPI(model.noti_id)
        }
    }

    private fun showNotificationDetail() {
        tvTitle.text = model.noti_title
        tvContent.text = model.noti_content
        // DateUtils formats the date as a full day name, while the time is shown as received.
        tvDate.text = DateUtils(this).getDayNameFull(model.noti_date)
        tvTime.text = model.noti_time
    }

    // Marks the notification as read
    private fun putNoticeAPI(noti_id: String) {
        val params = JSONObject()
        params.put("read_status", 1)
        params.put("noti_id", noti_id)
        RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.putNotification, false, "LoadingHide")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        showNotificationDetail()
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // A failed read request still shows the details, because model was set from the bundle
        // before the call.
        showNotificationDetail()
    }
}
