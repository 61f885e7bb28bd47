/*
 * Starts a sign-in by checking that the entered identifier belongs to an account, and if it does,
 * hands off to the OTP screen with otpType LOGIN. The field is prefilled from the saved ckRemember
 * value. The login button runs checkLogin after a non-empty check, and onSuccessResult parses the
 * reply as CMLogin to choose between moving on and an account-not-found alert. Sign-up opens the
 * terms screen instead.
 */
package com.renralin.utapao.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.CMLogin
import com.renralin.utapao.ui.register.RegisterOTPActivity
import com.renralin.utapao.ui.register.RegisterTermsAndConditionsActivity
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class LoginActivity : BaseActivity(), ServiceResponseListener {

    private var isTypeLogin: String = ""
    private var isFromFlightInfo = false
    private var isFromBooking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        getBundle()
        setView()
        setClick()
    }

    private fun getBundle() {
        val bundleFromIntent = getBundleFromIntent(this)
        if (bundleFromIntent != null) {
            // Only the two menu values below set a flag; any other value, or no extras, leaves
            // both false.
            val isFromMenu = bundleFromIntent.getString("isFromMenu", "")
            if (isFromMenu == "MenuFlightInfo") {
                isFromFlightInfo = true
            } else if (isFromMenu == "MenuBooking") {
                isFromBooking = true
            }
        }
    }

    private fun setView() {
        // The empty default leaves the field blank when nothing was saved.
        val sharePreCKRemember = getSharePreSystem(this, "ckRemember", "")
        edtUserName.setText(sharePreCKRemember)
    }

    private fun setClick() {
        btnHeadBack.onClick { onBackPressed() }
        btnSignUp.onClick { _ ->
            val mBundle = Bundle()
            mBundle.putString("isTitleMenu", getString(R.string.title_register))
            openActivityWithBundle(RegisterTermsAndConditionsActivity::class.java, mBundle)
        }
        btnLogin.onClick { _ -> checkValidateData() }
    }

    private fun checkValidateData() {
        if (isTextNotEmpty(edtUserName)) {
            checkLogin()
        }
    }

    @SuppressLint("CheckResult")
    private fun putLogoutAPI() {
        val mParams = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(this, this, mParams, APICode.url, APICode.logout, false, "LoadingShowWhite")
    }

    @SuppressLint("CheckResult")
    private fun checkLogin() {
        val mParams = JSONObject()
        // The text is sent as typed, without trimming. This call uses LoadingHide rather than the
        // white loader used for other calls.
        mParams.put("verified", edtUserName.text)
        RetrofitClient().newInstance().setNetworkCall(this, this, mParams, APICode.url, APICode.checkLogin, false, "LoadingHide")
    }

    private fun gotoNextActivity() {
        val mBundle = Bundle()
        mBundle.putString("isTitleMenu", getString(R.string.title_verification))
        // The same identifier is passed on as verified for the OTP screen.
        mBundle.putString("verified", edtUserName.text.toString())
        mBundle.putString("otpType", "LOGIN")
        openActivityWithBundle(RegisterOTPActivity::class.java, mBundle)
        isTypeLogin = "general"
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.checkLogin -> {
                try {
                    val apiResult = Gson().fromJson(strJson, CMLogin::class.java)
                    // A null result or an empty member_id counts as no account. Any exception
                    // while parsing or reading the reply is caught, and the raw reply is shown
                    // through showErrorMessage.
                    if (apiResult != null && !TextUtils.isEmpty(apiResult.data.member_id)) {
                        gotoNextActivity()
                    } else {
                        showDialogAlert(false, getString(R.string.text_account_not_found))
                    }
                } catch (e: Exception) {
                    showErrorMessage(strJson)
                }
            }
            // A logout reply also leads to the OTP screen.
            APICode.logout -> gotoNextActivity()
        }
    }
    override fun onErrorResult(msg: String, apiCode: String) {
        // Every network failure, whatever the apiCode, is reported as account not found.
        showDialogAlert(false, getString(R.string.text_account_not_found))
    }
}
