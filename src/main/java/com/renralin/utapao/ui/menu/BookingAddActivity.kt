/*
 * Lets the user choose a party size for a restaurant passed in through the launch intent, then
 * posts a booking for it. getBundle reads the serialized BlogDetail, and setView copies its id,
 * prefix and guest limits into fields that the plus and minus buttons and postBookingAPI read.
 * Reserve asks for confirmation, then sends restaurant_id, prefix and person through
 * RetrofitClient, with this activity passed as the response listener. On success, the first
 * booking id in the reply goes to BookingDetailActivity once the alert is dismissed.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.BlogDetail
import com.renralin.utapao.ui._model.BookingQue
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import kotlinx.android.synthetic.main.activity_booking_add.*
import kotlinx.android.synthetic.main.view_head_back.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class BookingAddActivity : BaseActivity(), ServiceResponseListener {

    /** Model **/
    lateinit var model: BlogDetail

    /** Booking State **/
    private var isNumOfGuest = 0
    private var isGuestMax = 0
    private var isGuestMin = 0
    private var isPrefix = ""
    private var isID = ""
    private var isTableType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_booking_add)
        setClick()
        getBundle()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        bundle?.run {
            // The cast throws if "listData" is missing or holds another type, so the model must
            // always be sent under this key.
            model = this.getSerializable("listData") as BlogDetail
            setView(model)
        }
    }

    private fun setView(model: BlogDetail) {

        // This runs before the limits below are set, so min and max are both still 0. The count
        // stays 0 and the display reads "00" until the first tap.
        setNumberOfGuest("+")
        //set data
        isPrefix = model.is_prefix
        isID = model.is_id
        isGuestMin = model.is_guests_min.toInt()
        isGuestMax = model.is_guests_max.toInt()

        //Set Image
        setPicGlide(this, model.is_img, ivBanner)
        setPicGlide(this, model.is_img_cover, ivLogoImg)

        tvShopName.text = model.is_name
        tvTimeWait.text = model.is_time

    }

    /** Set Click **/
    private fun setClick() {

        btnHeadBack.onClick {
            onBackPressed()
        }

        btnPersonRemove.onClick {
            setNumberOfGuest("-")
        }

        btnPersonAdd.onClick {
            setNumberOfGuest("+")
        }

        btnReserve.onClick {
            // Booking goes ahead only when the guest-count check passes. The dialog's submit sends
            // the request, and cancel does nothing.
            if (isTextNotChoose(isNumOfGuest.toString(), tvTitleNumGuest)) {

                showDialogConfirm(object : OnDialogCallbackListener {

                    override fun onSubmit() {
                        postBookingAPI()
                    }

                    override fun onCancel() {

                    }
                }, getString(R.string.do_you_want_to_booking), getString(R.string.no), getString(R.string.yes))
            }

        }
    }

    /** Set Number Of Guest **/
    private fun setNumberOfGuest(action: String) {
        if (action == "+") {

            // Keeps the count within isGuestMin..isGuestMax. The count starts at 0, so if the min
            // is above 0 the first tap raises it straight to the min.
            if (isNumOfGuest < isGuestMin) {
                isNumOfGuest = isGuestMin
            } else if (isNumOfGuest < isGuestMax) {
                isNumOfGuest++
            }

        } else if (action == "-") {

            // The count never drops below the minimum. For example, with a minimum of 2 and a
            // count of 2, a tap on minus leaves it at 2.
            if (isNumOfGuest > isGuestMin) {
                isNumOfGuest--
            }
        }

        // Shows the count as two digits with a zero in front when needed. 7 becomes "0" and "7",
        // and 12 becomes "1" and "2". A count of 100 or more would show only its first two digits.
        if (isNumOfGuest.toString().length == 1) {
            tvNumIndex1.text = "0"
            tvNumIndex2.text = isNumOfGuest.toString()
        } else {
            tvNumIndex1.text = isNumOfGuest.toString()[0].toString()
            tvNumIndex2.text = isNumOfGuest.toString()[1].toString()
        }

    }

    /** Booking API **/
    fun postBookingAPI() {

        //Param
        val mObject = JSONObject()
        mObject.put("restaurant_id", isID)

        mObject.put("prefix", isPrefix)
        mObject.put("person", isNumOfGuest)

        // Because this activity is passed as the listener, the reply is handled in
        // onSuccessResult, which matches it by APICode.postBookings.
        RetrofitClient().newInstance().setNetworkCall(
                this,
                this,
                mObject,
                APICode.url,
                APICode.postBookings,
                false,
                "LoadingShowWhite")
    }

    /** Service Response Listener **/
    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Inside the anonymous listeners below, this refers to the listener object, so the
        // activity is captured here for the navigation call.
        val that = this@BookingAddActivity
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.postBookings) {

                    showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                        override fun onDismiss() {
                            // The reply is parsed only when the alert is dismissed. An empty
                            // booking list makes mList[0] throw.
                            val mList: List<BookingQue> = getBookingQueModel(strJson)
                            val bundle = Bundle()
                            bundle.putString("bookingID", mList[0].booking_id)
                            that.openActivityFinishWithBundle(BookingDetailActivity::class.java, bundle)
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
     * Network-level failures show nothing to the user here.
     */
    override fun onErrorResult(msg: String, apiCode: String) {

    }
}
