/*
 * Shows one booking's details fetched from the server and lets the user cancel a waiting booking
 * or open an indoor map. The booking id arrives in the launching intent: getBundle wires the
 * buttons and requests the detail. The detail and removal requests both report back to
 * onSuccessResult, which tells them apart by API code. A detail reply fills the views through
 * setViewBookingDetail, and a removal reply shows an alert whose dismissal leaves the screen.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.BookingQue
import com.renralin.utapao.utils.DateUtils
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import kotlinx.android.synthetic.main.activity_booking_detail.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class BookingDetailActivity : BaseActivity(), ServiceResponseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_detail)
        // The title always comes from a string resource, not from the intent extras.
        setTitleAppBar(getString(R.string.menu_my_booking))

        // Button wiring and the network request run only when the intent carries a bundle; without
        // one the screen stays empty.
        getBundle()
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }

        // Opens the indoor map in WebViewHtmlActivity, passing the button's own label as that
        // screen's title and mapIndoor as the block type.
        btnNavigation.onClick {
            val bundle = Bundle()
            bundle.putString(
                "isTitleMenu",
                btnNavigation.text.toString()
            )
            bundle.putString(
                "blockLink",
                getUrlIndoorMap(this@BookingDetailActivity)
            )
            bundle.putString(
                "blockType",
                "mapIndoor"
            )
            openActivityWithBundle(
                WebViewHtmlActivity::class.java,
                bundle
            )
        }
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            // A missing id falls back to the empty string, and the detail request is still sent.
            val bookingID = bundle.getString("bookingID", "")

            setClick()
            getDetailBookingsAPI(bookingID)
        }
    }

    private fun getDetailBookingsAPI(bookingID: String) {
        //------------------api--------
        val json = JSONObject()
        json.put(
            "booking_id",
            bookingID
        )

        // This activity is passed as both context and response listener, so the reply arrives in
        // onSuccessResult tagged with getBookingsDetail.
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            json,
            APICode.url,
            APICode.getBookingsDetail,
            false,
            "LoadingShowWhite"
        )
    }

    /**
     * Called only from the cancel confirmation dialog; this request sends the id under the key
     * bookingId.
     */
    internal fun removeBookingsAPI(bookingID: String) {
        //------------------api--------
        val json = JSONObject()
        json.put(
            "bookingId",
            bookingID
        )

        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            json,
            APICode.url,
            APICode.putBookingsRemove,
            false,
            "LoadingShowWhite"
        )
    }


    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode routes the reply to onSuccess, onWarning or onError, and the API
        // code then picks the success path.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.getBookingsDetail) {
                    val bookingList = getBookingQueModel(strJson)

                    setViewBookingDetail(bookingList)
                } else if (apiCode == APICode.putBookingsRemove) {
                    // After a successful removal, dismissing the alert calls onBackPressed, so the
                    // user returns to the previous screen instead of seeing the old details.
                    showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                        override fun onDismiss() {
                            onBackPressed()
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
     * Reveals the content and navigation button, then fills the views from the first entry only,
     * so the list needs at least one item.
     */
    internal fun setViewBookingDetail(bookingList: List<BookingQue>) {
        setViewVisible(blockMain)
        setViewVisible(btnNavigation)

        val model = bookingList[0]
        setPicGlide(
            this@BookingDetailActivity,
            model.booking_is_img_cover,
            ivBrandImg
        )

        tvBrandName.text = model.booking_is_name
        tvLocationName.text = model.booking_is_address
        tvNumber.text = model.booking_number
        tvDate.text = DateUtils(this@BookingDetailActivity).convertDateApiToShow(model.booking_date)
        tvTime.text = model.booking_date_time
        tvNumGuest.text = model.booking_person

        // For status 1, a booking_time of 0 shows the ready string and hides cancel. Any other
        // time, for example 15, is shown as 15 with the cancel button visible. Every other status
        // shows booking_status_name and hides cancel.
        if (model.booking_status == "1") {
            tvTimeWait.text = model.booking_time

            if (model.booking_time == "0") {
                tvTimeWait.text = getString(R.string.ready)
                setViewGone(btnCancel)
            } else {
                tvTimeWait.text = model.booking_time

                setViewVisible(btnCancel)

                // Cancelling needs confirmation: only onSubmit sends the removal, using the id
                // from the loaded model rather than the intent extra.
                btnCancel.onClick {
                    showDialogConfirm(object : OnDialogCallbackListener {
                        override fun onSubmit() {
                            removeBookingsAPI(model.booking_id)
                        }

                        override fun onCancel() {

                        }

                    }, getString(R.string.confirm_cancel_reservation))
                }
            }
        } else {
            setViewGone(btnCancel)
            tvTimeWait.text = model.booking_status_name
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }

}
