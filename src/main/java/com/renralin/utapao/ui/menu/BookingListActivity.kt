/*
 * Lists the user's bookings and opens one in BookingDetailActivity when its card is tapped. The
 * list is fetched again on every onResume and on pull-to-refresh. The reply arrives in
 * onSuccessResult, which either builds a fresh adapter or shows the no-results text. A user who is
 * not logged in gets a dialog leading to registration or login, and no request is sent.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.BookingQueAdapter
import com.renralin.utapao.ui._model.BookingQue
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.register.RegisterTakePhotoActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import kotlinx.android.synthetic.main.activity_booking_list.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.json.JSONObject

class BookingListActivity : BaseActivity(),
    ServiceResponseListener,
    BookingQueAdapter.OnClickCardListener {

    /**
     * Assigned only in setAdapter, so it stays unset until the first non-empty list arrives.
     */
    private lateinit var adapter: BookingQueAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_list)

        getBundle()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            val isTitleMenu = bundle.getString("isTitleMenu", "")
            // The app bar title comes from the isTitleMenu extra; without a bundle, neither the
            // title nor the back and refresh handlers are set.
            setTitleAppBar(isTitleMenu)

            setClick()
        }
    }

    override fun onResume() {
        super.onResume()

        // The list stays hidden until a reply decides between it and the no-results text. Because
        // this runs on every resume, coming back from a cancelled booking reloads the list.
        setViewGone(rvList)

        if (isLogin()) {
            getBookingsListAPI()
        } else {
            showDialogConfirm(object : OnDialogCallbackListener {
                // Confirming opens RegisterTakePhotoActivity; cancelling opens LoginActivity.
                override fun onSubmit() {
                    openActivity(RegisterTakePhotoActivity::class.java)
                }

                override fun onCancel() {
                    openActivity(LoginActivity::class.java)
                }

            }, getString(R.string.dialog_confirm_have_account), getString(R.string.login), getString(R.string.register))
        }
    }

    private fun setClick() {
        btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        swipeRefresh.setOnRefreshListener {
            getBookingsListAPI()
        }
    }

    //------------api------------------------
    private fun getBookingsListAPI() {
        // Shows the refresh spinner for both resume and swipe loads; onSuccessResult and
        // onErrorResult clear it.
        swipeRefresh.isRefreshing = true

        //------------------api--------
        val json = JSONObject()

        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            json,
            APICode.url,
            APICode.getBookingsList,
            false,
            "LoadingHide"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Clearing the spinner is wrapped so an exception here cannot stop the reply from being
        // handled.
        try {
            swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }

        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.getBookingsList) {
                    val bookingList = getBookingQueModel(strJson)

                    // A non-empty list replaces the adapter and shows the list; an empty one
                    // switches to the no-results text.
                    if (!bookingList.isEmpty()) {
                        setAdapter(bookingList)
                        setViewVisible(rvList)

                        setViewShow(rvList, tvNoResults)
                    } else {
                        setViewShow(tvNoResults, rvList)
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

    internal fun setAdapter(bookingList: List<BookingQue>) {
        // Each load creates a new adapter and layout manager, so no item state carries over
        // between refreshes.
        adapter = BookingQueAdapter()

        rvList.layoutManager = LinearLayoutManager(
            this
        )

        rvList.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(bookingList)
    }

    /**
     * Only bookingID is read by the detail screen, which sets its own title and ignores
     * isTitleMenu.
     */
    override fun onClickCard(model: BookingQue) {
        val bundle = Bundle()
        bundle.putString(
            "isTitleMenu",
            model.booking_is_name
        )
        bundle.putString(
            "bookingID",
            model.booking_id
        )

        openActivityWithBundle(
            BookingDetailActivity::class.java,
            bundle
        )
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // Stops the spinner on a failed request; no message is shown to the user.
        swipeRefresh.isRefreshing = false
    }

}
