/*
 * Shows a static screen whose app-bar title and optional map image come from the "data" bundle in
 * the launching intent. getBundle must run before setClick, because setClick reads isMap to decide
 * whether the navigation button opens the picture or is hidden. The service callbacks do nothing
 * here.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.listener.ServiceResponseListener

class BaggageClaimActivity : BaseActivity(), ServiceResponseListener {
    /**
     * An empty value means no map was passed, which hides the navigation button.
     */
    private var isMap = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_baggage_claim)

        getBundle()
        setView()
        setClick()
    }

    private fun getBundle() {

        // Requires the intent to have extras and the bundle to hold isTitleMenu; if either is
        // missing, a NullPointerException is thrown.
        val bundle = intent.extras!!.getBundle("data")
        if (bundle != null) {

            val title = bundle.getString("isTitleMenu")!!
            setTitleAppBar(title)

            isMap = bundle.getString("indoor_map_1","")

        }

    }

    private fun setClick(){

        findViewById<ImageView>(R.id.btnHeadBack).setOnClickListener { onBackPressed() }

        try{
            if (isMap == ""){
                findViewById<TextView>(R.id.btnNavigation).visibility = View.GONE
            }else{
                findViewById<TextView>(R.id.btnNavigation).setOnClickListener { showPictureActivity(isMap) }
            }
        }catch (e:Exception){
            findViewById<TextView>(R.id.btnNavigation).visibility = View.GONE
        }

    }

    private fun setView() {
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {


    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }

}
