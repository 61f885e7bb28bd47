/*
 * Shows a start screen where the back button calls onBackPressed and the start button leads on to
 * MainActivity.
 */
package com.renralin.utapao.ui.register

import android.os.Bundle

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui.MainActivity

import kotlinx.android.synthetic.main.activity_register_splash_screen.*
import kotlinx.android.synthetic.main.view_head_back.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterSplashScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_splash_screen)
        setClick()
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }
        // Goes to MainActivity through openActivityFinish, the same call the PIN screen uses after
        // a correct PIN.
        btnStart.onClick {
            openActivityFinish(this@RegisterSplashScreenActivity, MainActivity::class.java)
        }
    }
}
