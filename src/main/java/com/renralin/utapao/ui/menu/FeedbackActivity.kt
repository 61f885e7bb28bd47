/*
 * Shows contact information fetched from the server next to a feedback form, and posts a rating,
 * feedback type and remark back to it. onCreate reads the title, wires the listeners and asks for
 * the information. The reply reaches onSuccessResult, which stores it in model and only then runs
 * setView to fill the spinner and the contact rows. Both requests go through the same network call
 * with this activity as listener, and the API code passed back tells the callbacks which request
 * answered.
 */
package com.renralin.utapao.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.SpinnerStringAdapter
import com.renralin.utapao.ui._model.CMLogin
import com.renralin.utapao.ui._model.Information
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson

import java.util.Locale

import kotlinx.android.synthetic.main.activity_feedback.*
import kotlinx.android.synthetic.main.view_head_title.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class FeedbackActivity : BaseActivity(), ServiceResponseListener {

    /**
     * Assigned only when an information response arrives; until then, reading it throws.
     */
    private lateinit var model: Information

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        getBundle()
        setClick()
        getInformationAPI()
    }

    private fun getBundle() {
        // The !! throws if the intent has no extras at all; the title is set only when a "data"
        // bundle is present, and its "isTitleMenu" value must then be non-null.
        val bundle = intent.extras!!.getBundle("data")
        if (bundle != null) setTitleAppBar(bundle.getString("isTitleMenu")!!)
    }

    /**
     * Runs after every information response, so a pull-to-refresh rebuilds the adapter and
     * listener and rewrites the contact rows.
     */
    private fun setView() {
        val typeList = arrayListOf(
            getString(R.string.please_choose),
            getString(R.string.text_spinner_feedback_airport),
            getString(R.string.text_spinner_feedback_app),
            getString(R.string.text_spinner_feedback_web)
        )
        val feedbackAdapter =
            SpinnerStringAdapter(this, typeList)
        spinnerFeedback.adapter = feedbackAdapter

        spinnerFeedback.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "please choose" prompt, so grey text marks that no real type
                // is picked yet.
                if (position == 0) {
                    tvFeedback.setTextColor(getColor(R.color.txtGray))
                } else {
                    tvFeedback.setTextColor(getColor(R.color.txtGrayDark))
                }
                // The position kept in the tag lets getSelectedItemSpinner tell the prompt from a
                // real choice, e.g. picking the app entry sets tag 2 and that entry's label as
                // text.
                tvFeedback.tag = position
                tvFeedback.text = typeList[position]
            }
        }

        tvEmail.text = setTextEmptyAddDash(model.email)
        tvPhone.text = setTextEmptyAddDash(model.phone_number)
        tvAddress.text = setTextEmptyAddDash(model.address)
    }

    private fun setClick() {
        btnHeadBack.setOnClickListener { onBackPressed() }
        btnSend.setOnClickListener {
            // Sending needs a non-empty remark, a real feedback type and a rating above zero; any
            // missing one shows the same fill-in alert.
            if (TextUtils.isEmpty(remarkEditText.text) || TextUtils.isEmpty(
                    getSelectedItemSpinner(tvFeedback)
                ) || ratingBar.rating <= 0.0f
            ) {
                showDialogAlert(false, getString(R.string.text_fill_in))
            } else sendFeedback()
        }
        parentLayout.setOnTouchListener { _, _ ->
            hideKeyboard(this)
            // Returning false leaves the touch unconsumed, so other views still receive it.
            false
        }
        swipeRefresh.setOnRefreshListener { getInformationAPI() }
        blockPhone.onClick {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + tvPhone.getTextToTrim())
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        blockEmail.onClick {
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + tvEmail.text)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

        blockAddress.onClick {
            try {
                // Locale.ENGLISH keeps a dot as the decimal separator, e.g. 13.5 becomes 13.500000
                // rather than 13,500000, which the geo URI needs. The same coordinates centre the
                // map and place the query pin, and the encoded title in parentheses labels that
                // pin.
                val uri = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?q=%f,%f(%s)",
                    model.lat.toFloat(), model.long.toFloat(),
                    model.lat.toFloat(), model.long.toFloat(),
                    Uri.encode(model.about_us_title)
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getInformationAPI() {
        swipeRefresh.isRefreshing = true
        // The information request sends an empty JSON body.
        val obj = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            obj,
            APICode.url,
            APICode.information,
            false,
            "LoadingHide"
        )
    }

    private fun sendFeedback() {
        val feedbackRating = ratingBar.rating

        val obj = JSONObject()
        obj.put("feedback_rating", ratingBar.rating)
        // The type is sent as the label text shown, not its position.
        obj.put("feedback_type", tvFeedback.text)
        obj.put("feedback_remark", remarkEditText.text)
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            obj,
            APICode.url,
            APICode.feedback,
            false,
            "LoadingHide"
        )
    }

    /*
CALL BACK
 */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        // The API code tells which of the two requests this response belongs to.
        if (apiCode == APICode.information) {
            swipeRefresh.isRefreshing = false
            model = getInformationModel(strJson)
            setView()
        } else if (apiCode == APICode.feedback) {
            try {
                // The reply is read as CMLogin only for its status_code; if parsing throws, the
                // raw response text is shown instead.
                val utilToken = Gson().fromJson(strJson, CMLogin::class.java)
                if (utilToken != null && utilToken.status_code == Configs.CODE_SUCCESS) {
                    showDialogAlertListener(
                        true,
                        getString(R.string.success),
                        object : OnDialogDismissListener {
                            // Closing the success dialog also leaves the screen.
                            override fun onDismiss() {
                                onBackPressed()
                            }
                        })
                } else showDialogAlert(false, getString(R.string.text_fail))

            } catch (e: Exception) {
                showErrorMessage(strJson)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // Only the information request turns on the refresh spinner, so only it turns it off; both
        // failures show the same alert.
        if (apiCode == APICode.information) swipeRefresh.isRefreshing = false
        showDialogAlert(false, getString(R.string.text_fail))
    }

    private fun getSelectedItemSpinner(textView: TextView): String {
        // The tag is compared with the Int 0, and the text with the prompt string; either match
        // gives an empty result, which the send check reads as no choice.
        return if (textView.tag != 0 && textView.text != getString(R.string.please_choose)) {
            textView.text.toString()
        } else {
            ""
        }
    }

}
