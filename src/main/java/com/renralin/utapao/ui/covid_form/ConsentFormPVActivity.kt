/*
 * Shows a consent form screen whose app bar title and source type come from the launching intent's
 * bundle; its back button and the blockBlack area both act as the back key.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class ConsentFormPVActivity : BaseActivity() {
    private var isFromType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consent_form_pv)
        getFromIntent()
    }

    private fun getFromIntent() {
        // When the intent carries no bundle, nothing inside this block runs, so the title is not
        // set and neither click handler is attached.
        getBundleFromIntent(this)?.let {
            val menuTitle = it.getString("isTitleMenu", "")
            setTitleAppBar(menuTitle)
            isFromType = it.getString("isFromType", "")
            setView()
            setClick()
        }
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).onClick { onBackPressed() }
        findViewById<LinearLayout>(R.id.blockBlack).onClick { onBackPressed() }

    }

    private fun setView() {

    }


}
