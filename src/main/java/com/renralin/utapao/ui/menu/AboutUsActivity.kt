/*
 * Shows an information screen fetched from the server. On creation it reads the launching bundle
 * for the app-bar title and requests the information endpoint, and a pull-to-refresh gesture
 * repeats the same request. The response comes back through the ServiceResponseListener callbacks,
 * which stop the refresh spinner. A result that checkResultStatusCode accepts is parsed into model
 * and drawn by setView, while warnings and errors are shown as alerts.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.Information
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import org.json.JSONObject

class AboutUsActivity : BaseActivity(), ServiceResponseListener {
    /**
     * Assigned only in the success branch of onSuccessResult, so setView must run after that
     * assignment or reading model throws.
     */
    lateinit var model : Information
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_us)
        getBundle()
        setClick()

    }

    private fun getBundle(){
        val bundle  = getBundleFromIntent(this)
        // With no bundle the title stays unset and no request is made until the user pulls to
        // refresh.
        if (bundle != null) {
            val title = bundle.getString("isTitleMenu","")
            setTitleAppBar(title)
            geInformationAPI()
        }
    }

    private fun setClick(){
        findViewById<ImageView>(R.id.btnHeadBack).setOnClickListener { onBackPressed() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { geInformationAPI() }
    }

    private fun geInformationAPI() {
        // The spinner is turned on here and switched off in both onSuccessResult and
        // onErrorResult.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        val json = JSONObject()

        val retrofitClient = RetrofitClient().newInstance()
        retrofitClient.setNetworkCall(
            this, this,
            json, APICode.url, APICode.information, false, "LoadingHide"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                // Only the information response is applied; a response with any other API code
                // passes the status check without changing the view.
                if (apiCode == APICode.information){
                    model = getInformationModel(strJson)
                    setView()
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

    fun setView(){
        setViewVisible(findViewById<LinearLayout>(R.id.blockMain))

        setPicGlide(this,model.img,findViewById<ImageView>(R.id.ivBanner))

        findViewById<TextView>(R.id.tvTitle).text = model.about_us_title
        findViewById<TextView>(R.id.tvContent).text = model.about_us

    }

    override fun onErrorResult(msg: String, apiCode: String) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

}
