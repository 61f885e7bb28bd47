/*
 * Shows a screen whose app bar title is the string the caller passed as "isTitleMenu", or an empty
 * title when that key is missing. The back button only calls onBackPressed.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import kotlinx.android.synthetic.main.activity_my_one_id.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyOneIdActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_one_id)

        setView()
        setClick()
    }

    private fun setView() {
        getBundleFromIntent(this)?.run {
            setTitleAppBar(getString("isTitleMenu", ""))
        }
    }

    private fun setClick() {
        btnHeadBack.onClick { onBackPressed() }
    }
}
