/*
 * Shows contact details fetched from the information endpoint and turns the phone, email and
 * address rows into dial, email and map intents. On create it reads the intent bundle, and only
 * when a bundle is present does it set the title and start the request, which swipe-to-refresh
 * repeats. The result arrives in onSuccessResult, which stores the parsed model that both setView
 * and the address click read. Until that model is assigned, tapping the address throws inside its
 * try, and the catch only prints the trace.
 */
package com.renralin.utapao.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.Information
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import java.util.Locale

import kotlinx.android.synthetic.main.activity_contact_us.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class ContactUsActivity : BaseActivity(), ServiceResponseListener {
    /**
     * Assigned only after a successful information response, and replaced on each refresh.
     */
    lateinit var model: Information
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        getBundle()
        setClick()
    }

    private fun getBundle() {
        // Without a bundle, neither the title nor the first request happens, so no data loads
        // until the user pulls to refresh.
        getBundleFromIntent(this)?.let {
            val isTitleMenu = it.getString("isTitleMenu", "")
            setTitleAppBar(isTitleMenu)
            geInformationAPI()
        }

    }

    private fun setClick() {
        val activity = this
        btnHeadBack.setOnClickListener {
            onBackPressed()
        }
        swipeRefresh.setOnRefreshListener {
            geInformationAPI()
        }
        blockPhone.onClick {
            // Failures such as no app handling the intent are swallowed silently.
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is read back from the displayed TextView rather than the model, so
                // whatever setView wrote there is what gets dialled.
                intent.data = Uri.parse("tel:${activity.getTextToTrim(tvPhone)}")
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
                // Map intent centred on the location, labelled with the about-us title
                val uri = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?q=%f,%f(%s)",
                    model.lat.toFloat(),
                    model.long.toFloat(),
                    model.lat.toFloat(),
                    model.long.toFloat(),
                    Uri.encode(model.about_us_title)
                )
                // Locale.ENGLISH keeps a dot as the decimal separator, so a latitude of 13.7 is
                // written as 13.700000 even on devices whose locale uses a comma.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun geInformationAPI() {
        // The spinner started here is stopped in both onSuccessResult and onErrorResult.
        swipeRefresh.isRefreshing = true
        val param = JSONObject()
        // The request sends an empty JSON body, and this activity serves as both the context and
        // the response listener.
        RetrofitClient().newInstance()
            .setNetworkCall(
                this,
                this,
                param,
                APICode.url,
                APICode.information,
                false,
                "LoadingHide"
            )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        swipeRefresh.isRefreshing = false
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                // The apiCode check means only the information response replaces the model.
                if (apiCode == APICode.information) {
                    model = getInformationModel(strJson)
                    setView()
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

    fun setView() {
        setViewVisible(blockMain)
        tvEmail.text = setTextEmptyAddDash(model.email)
        tvPhone.text = setTextEmptyAddDash(model.phone_number)
        tvAddress.text = setTextEmptyAddDash(model.address)
    }

    /**
     * Errors only stop the spinner: no message is shown and the previous data stays on screen.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        swipeRefresh.isRefreshing = false
    }


}
