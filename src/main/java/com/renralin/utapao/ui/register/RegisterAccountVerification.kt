package com.renralin.utapao.ui.register

import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import kotlinx.android.synthetic.main.activity_register_account_verification.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterAccountVerification : BaseActivity() {

    private var isEmail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_account_verification)

        getFromIntent()
    }

    private fun getFromIntent() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            setTitleAppBar(bundle.getString("isTitleMenu", ""))

            setClick()
            setView()
        }
    }

    /**
     * The phone number is asked by default; blockSelect switches between phone and e-mail.
     */
    private fun setView() {
        setViewVisible(blockPhone, !isEmail)
        setViewVisible(blockEmail, isEmail)
        ivCheckBox.setImageResource(
            if (isEmail) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }

        blockSelect.onClick {
            isEmail = !isEmail
            setView()
        }

        btnNext.onClick {
            if (isEmail) {
                if (isValidateEmail(edtEmail.text.trim())) {
                    gotoNextActivity(edtEmail.text.trim().toString())
                } else {
                    setErrorFocusEdiText(edtEmail, getString(R.string.please_enter) + edtEmail.hint)
                }
            } else if (edtPhone.isCheckEdtPhoneNumber()) {
                gotoNextActivity(edtPhone.text.trim().toString())
            }
        }
    }

    private fun gotoNextActivity(verified: String) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.title_otp))
        // The OTP screen requests a "register" code for this phone number or e-mail address.
        bundle.putString("verified", verified)
        bundle.putString("otpType", "REGISTER")
        openActivityWithBundle(RegisterOTPActivity::class.java, bundle)
    }
}
