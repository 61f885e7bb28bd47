/*
 * Shows a lounge privilege screen titled with the promotions string, which is replaced by the
 * bundle's isTitleMenu value when a bundle is passed.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.widget.ImageView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R

class LoungePrivilegeActivity : BaseActivity() {

    var isFromMenu = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** set layout */
        setContentView(R.layout.activity_lounge_privilege)
        setTitleAppBar(getString(R.string.menu_promotions))
        setClick()
        setView()
    }

    private fun setClick() {
        /** back */
        findViewById<ImageView>(R.id.btnHeadBack).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setView() {
        // Without a bundle nothing here runs; a bundle lacking isTitleMenu sets an empty title
        // over the one from onCreate.
        getBundleFromIntent(this)?.let {
            setTitleAppBar(it.getString("isTitleMenu", ""))
            isFromMenu = it.getString("isFromMenu", "")
            setViewPage()
        }
    }

    private fun setViewPage() {
    }
}
