/*
 * Shows the registration form, reads the isTitleMenu and isFromType extras from the launching
 * intent's bundle, and hands isFromType on to RegisterOTPActivity when Next is tapped.
 */
package com.renralin.utapao.ui.register

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterFormActivity : BaseActivity() {

    /**
     * Stays empty until getFromIntent reads it, then is forwarded unchanged to the OTP screen.
     */
    private var isFromType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_form)

        getFromIntent()
    }



    private fun getFromIntent(){
        val bundle = getBundleFromIntent(this)
        // Without a bundle, setClick never runs, so the header back and Next buttons get no
        // handlers.
        if(bundle!=null) {
            setTitleAppBar(bundle.getString("isTitleMenu", ""))
            isFromType = bundle.getString("isFromType", "")

            setClick()
            setView()
        }
    }


    private fun setView(){

    }

    private fun setClick(){
        findViewById<ImageView>(R.id.btnHeadBack).onClick {
            onBackPressed()
        }

        findViewById<TextView>(R.id.btnNext).onClick {
            val bundle = Bundle()
            bundle.putString("isTitleMenu",getString(R.string.title_otp))
            bundle.putString("isFromType", isFromType)
            openActivityWithBundle(RegisterOTPActivity::class.java, bundle)
        }
    }

}
