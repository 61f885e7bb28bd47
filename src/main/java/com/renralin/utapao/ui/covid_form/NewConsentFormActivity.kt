/*
 * Shows the consent form entry screen and routes the user onward. It reads the title and
 * isFromType from the launching bundle, then sends the user either to ConsentFormPVActivity
 * through the member block or to ConfirmFlightNumberActivity through Next, passing the same title
 * and isFromType to both. Without a bundle, no title, view or click handlers are set up.
 */
package com.renralin.utapao.ui.covid_form

import android.os.Bundle
import android.view.View
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import kotlinx.android.synthetic.main.activity_new_consent_form.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class NewConsentFormActivity : BaseActivity() {
    /**
     * Forwarded unchanged to both next screens, and empty when the launching bundle has no
     * isFromType key.
     */
    private var isFromType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_consent_form)
        getFromIntent()
    }

    private fun getFromIntent() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            val isTitleMenu = bundle.getString("isTitleMenu", "")
            setTitleAppBar(isTitleMenu)
            isFromType = bundle.getString("isFromType", "")
            setView()
            setClick()
        }
    }

    private fun setClick() {
        // The header back button is made invisible here, before its click handler is attached.
        btnHeadBack.visibility = View.INVISIBLE
        btnHeadBack.onClick {
            onBackPressed()
        }
        // The member block and Next build the same bundle and differ only in the screen they open.
        blockMember.onClick {
            val b = Bundle()
            b.putString("isTitleMenu",  getString(R.string.text_covid_form))
            b.putString("isFromType", isFromType)
            openActivityWithBundle(ConsentFormPVActivity::class.java, b)
        }
        btnNext.onClick {
            val b = Bundle()
            b.putString("isTitleMenu",  getString(R.string.text_covid_form))
            b.putString("isFromType", isFromType)
            openActivityWithBundle(ConfirmFlightNumberActivity::class.java, b)
        }
    }

    private fun setView() {
    }
}
