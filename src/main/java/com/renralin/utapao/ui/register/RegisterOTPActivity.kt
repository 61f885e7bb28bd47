/*
 * Runs an OTP check screen: it reads the value to verify and an otpType from the launching bundle,
 * requests a code, counts down until a new code may be requested, and submits the code the user
 * types. Every network call goes through RetrofitClient with this activity as the
 * ServiceResponseListener, so onSuccessResult picks the next step by apiCode. modelRegis is filled
 * from the OTP request response and supplies the referent code and expiry seconds that confirmOTP
 * and the timer need. A "Logout success" reply sets reLogin, so the next OTP response is confirmed
 * at once with the code it returns.
 */
package com.renralin.utapao.ui.register

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._model.CMLogin
import com.renralin.utapao.ui._model.MyOneId
import com.renralin.utapao.ui.profile.ProfileActivity
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.LoadingDialog
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_register_otp.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import org.json.JSONObject

class RegisterOTPActivity : BaseActivity(), ServiceResponseListener {
    private lateinit var loadingDialog: Dialog
    /**
     * "EDIT_PROFILE" uses the requestOTP and confirmOTP endpoints; "LOGIN", "FORGET_PIN" and
     * "REGISTER" use reNewOTPMyOneId for requests, and every type other than EDIT_PROFILE confirms
     * through myOneId.
     */
    private var otpType = ""
    /**
     * Set by a "Logout success" reply from myOneId and cleared by the next OTP response, which
     * then confirms its own otp_code instead of starting the timer.
     */
    private var reLogin = false
    private var verifiedValue = ""
    /**
     * Becomes true when the countdown finishes or the server reports "otp expire"; only then does
     * tapping the renew text request a new code.
     */
    private var isOTPEndTime: Boolean? = false
    private lateinit var countDownTimerOTP: CountDownTimer
    private lateinit var modelRegis: MyOneId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_otp)
        loadingDialog = LoadingDialog.createLoadingDialog(this)
        // The bundle must be read before getOTP, which needs verifiedValue and otpType; with no
        // bundle both stay empty, no request matches, and no click handlers are set.
        getFromIntent()
        getOTP()
    }

    override fun onDestroy() {
        // The timer exists only after a successful OTP response; cancelling it stops onTick from
        // writing to views after the screen is gone.
        if (::countDownTimerOTP.isInitialized) {
            countDownTimerOTP.cancel()
        }
        super.onDestroy()
    }

    private fun getFromIntent() {
        val bundle = this.getBundleFromIntent(this)
        bundle?.let {
            val isTitleMenu = it.getString("isTitleMenu", "")
            setTitleAppBar(isTitleMenu)
            verifiedValue = it.getString("verified", "")
            otpType = it.getString("otpType", "")
            setView()
            setClick()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {

            // Leaving asks for confirmation; cancelling the dialog keeps the user here.
            showDialogConfirm(object : OnDialogCallbackListener {
                override fun onSubmit() {
                    onBackPressed()
                }

                override fun onCancel() {

                }
            }, getString(R.string.want_exit_transaction))

        }
        blockNext.onClick {
            // Empty input is ignored, so no request is sent without a code.
            if (edtOtpP2.isTextNotEmpty()) {
                confirmOTP(edtOtpP2.text.toString())
            }
        }

        tvRenewOtpP2.onClick {
            if (isOTPEndTime!!) {
                getOTP()
            }
        }
    }

    private fun setView() {
        setSharePreUser(this, "verifiedValue", verifiedValue)
        tvPhoneNoP2.text = verifiedValue
        // Any "@" marks the value as an email and swaps the title; otherwise the layout's default
        // title stays.
        if (verifiedValue.indexOf("@") != -1) {
            verifiedTitle.text = getString(R.string.verified_email)
        }
    }

    private fun getOTP() {
        // Input and the Next button are reset before every request, including renewals.
        edtOtpP2.text.clear()
        edtOtpP2.isEnabled = true
        blockNext.isEnabled = true
        val params = JSONObject()
        params.put("verified", verifiedValue)
        // EDIT_PROFILE sends only the verified value; the MyOneId types also send "type" as
        // "login" or "register", both through reNewOTPMyOneId.
        if (otpType == "EDIT_PROFILE") {
            RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.requestOTP, false, "LoadingHide")
        } else if (otpType == "LOGIN" || otpType == "FORGET_PIN") {
            val params = JSONObject()
            params.put("verified", verifiedValue)
            params.put("type", "login")
            RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.reNewOTPMyOneId, false, "LoadingHide")
        } else if (otpType == "REGISTER") {
            val params = JSONObject()
            params.put("verified", verifiedValue)
            params.put("type", "register")
            RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.reNewOTPMyOneId, false, "LoadingHide")
        }

    }

    private fun confirmOTP(opt: String?) {
        // Without a parsed OTP response there is no referent code to send, so confirmation is
        // skipped.
        if (!::modelRegis.isInitialized) return
        // Input stays locked until a response or error calls setEnableView(true).
        setEnableView(false)
        val params = JSONObject()
        params.put("verified", verifiedValue)
        params.put("otp_code", opt)
        params.put("referent_code", modelRegis.referent_code)
        if (otpType == "EDIT_PROFILE") {
            RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.confirmOTP, false, "LoadingHide")
        } else {
            RetrofitClient().newInstance().setNetworkCall(this, this, params, APICode.url, APICode.myOneId, false, "LoadingHide")
        }
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Every response unlocks and clears the input, whichever call produced it.
        setEnableView(true)
        if (apiCode == APICode.reNewOTPMyOneId) {
            modelRegis = strJson.getMyOneIDModel()
            // When a logout forced a new code, it is confirmed automatically if the server
            // returned otp_code; otherwise nothing more happens until the user acts.
            if (reLogin) {
                reLogin = false
                if (modelRegis.otp_code != null) {
                    confirmOTP(modelRegis.otp_code)
                }
            } else {
                edtOtpP2.setText("")
                setTimeExpiredOTP()
            }
        } else if (apiCode == APICode.myOneId) {
            try {
                val model = Gson().fromJson(strJson, CMLogin::class.java)
                model?.let {
                    // A success code with "Logout success" means the session must start again, so
                    // a fresh OTP is requested and the reLogin path confirms it.
                    if (it.status_code == Configs.CODE_SUCCESS
                            && "Logout success" == it.message
                    ) {
                        reLogin = true
                        getOTP()
                    } else if (it.status_code == Configs.CODE_SUCCESS) {
                        // Login data is stored first, then a remembered PIN is looked up by
                        // user_id. With a stored PIN, FORGET_PIN and REGISTER still go to PIN
                        // setup, while other types restore the PIN and biometric setting and
                        // finish. Without one, every type goes to PIN setup.
                        setLoginDataOTP(this, strJson)
                        val model = getRememberPIN(this, it.data.user_id)
                        model?.let {
                            if (otpType == "FORGET_PIN" || (otpType == "REGISTER")) {
                                val iTitle = if (otpType == "FORGET_PIN") R.string.title_reset_pin else R.string.title_pin
                                val bundle = Bundle()
                                bundle.putString("isTitleMenu", getString(iTitle))
                                bundle.putString("otpType", otpType)
                                this.openActivityWithBundle(RegisterSetupPINActivity::class.java, bundle)
                            } else {
                                setSharePreUser(this, "UserPIN", model.pin)
                                setSharePreUser(this, "SettingBiometricAuthen", model.bioAuthen)
                                gotoNextFragment()
                            }
                        } ?: run {
                            // The title is the reset-PIN text only for FORGET_PIN; LOGIN and
                            // REGISTER get the plain PIN title.
                            val iTitle = if (otpType == "FORGET_PIN") R.string.title_reset_pin else R.string.title_pin
                            val bundle = Bundle()
                            bundle.putString("isTitleMenu", getString(iTitle))
                            bundle.putString("otpType", otpType)
                            this.openActivityWithBundle(RegisterSetupPINActivity::class.java, bundle)
                        }
                    } else if (it.message == "otp expire") {
                        // The timer is lateinit and may not exist yet; reading it uninitialized
                        // throws, and this catch swallows that.
                        try {
                            countDownTimerOTP.cancel()
                        } catch (ex: Exception) {

                        }

                        enableRequestOTP()
                        // The reference line is redrawn with zero seconds left to show the code
                        // has expired.
                        tvRefOtpP2.text = String.format(
                                getString(R.string.my_one_ref_otp),
                                modelRegis.referent_code,
                                convTimeSecToMmSsFormat2(0.toInt())
                        )
                        showDialogAlert(false, it.message)
                    } else {
                        showDialogAlert(false, it.message)
                    }
                }
            } catch (e: Exception) {
                // Any failure while parsing or handling the reply shows the raw response text
                // instead.
                showErrorMessage(strJson)
            }
        } else if (apiCode == APICode.requestOTP) {
            // Handled the same way as the reNewOTPMyOneId reply, but for the EDIT_PROFILE request.
            var model = strJson.getMyOneIDModel()
            modelRegis = model
            if (reLogin) {
                reLogin = false
                if (model.otp_code != null) {
                    confirmOTP(model.otp_code)
                }
            } else {
                edtOtpP2.setText("")
                setTimeExpiredOTP()
            }
        } else if (apiCode == APICode.confirmOTP) {
            try {
                val model = Gson().fromJson(strJson, CMLogin::class.java)
                model?.let {
                    // After the success dialog closes, the stack is cleared to MainActivity and
                    // ProfileActivity opens on top of it.
                    if (it.status_code == Configs.CODE_SUCCESS) {
                        showDialogAlertListener(true, getString(R.string.success), object : OnDialogDismissListener {
                            override fun onDismiss() {
                                openActivityAndClearStack(MainActivity::class.java)
                                openActivity(ProfileActivity::class.java)
                            }
                        })
                    } else if (it.message == "otp expire") {
                        try {
                            countDownTimerOTP.cancel()
                        } catch (ex: Exception) {

                        }
                        enableRequestOTP()
                        tvRefOtpP2.text = String.format(
                                getString(R.string.my_one_ref_otp),
                                modelRegis.referent_code,
                                convTimeSecToMmSsFormat2(0.toInt())
                        )
                        showDialogAlert(false, it.message)
                    } else {
                        showDialogAlert(false, it.message)
                    }
                }
            } catch (e: Exception) {
                showErrorMessage(strJson)
            }
        }

    }

    override fun onErrorResult(msg: String, apiCode: String) {
        setEnableView(true)
        showDialogAlert(false, msg)
    }

    /**
     * Locks the input and shows the loading dialog while a confirmation is in flight; unlocking
     * also clears the typed code.
     */
    private fun setEnableView(isEnable: Boolean) {
        if (isEnable) {
            LoadingDialog.dismiss(loadingDialog)
            edtOtpP2.text.clear()
            edtOtpP2.isEnabled = true
            blockNext.isEnabled = true
        } else {
            LoadingDialog.show(loadingDialog)
            edtOtpP2.isEnabled = false
            blockNext.isEnabled = false
        }
    }

    private fun setTimeExpiredOTP() {
        // For an expire_sec of 180, the timer runs 180000 ms in 1000 ms ticks. countTime drops
        // before each display, so the first tick shows 179 and the count goes down by one each
        // second.
        val time = modelRegis.expire_sec.toInt()
        var countTime = time

        countDownTimerOTP =
                object : CountDownTimer(time * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        isOTPEndTime = false
                        countTime -= 1
                        tvRenewOtpP2.text = String.format(getString(R.string.my_one_renew_otp), countTime.toLong().toString())
                        tvRenewOtpP2.textColor = getColor(R.color.txtGrayLight)
                    }

                    override fun onFinish() {
                        enableRequestOTP()
                    }
                }
        countDownTimerOTP.start()

        // The reference line shows the referent code with the full expiry time formatted by
        // convTimeSecToMmSsFormat2.
        tvRefOtpP2.text = String.format(
                getString(R.string.my_one_ref_otp),
                modelRegis.referent_code,
                convTimeSecToMmSsFormat2(time)
        )

    }

    /**
     * Shared by the timer's end and the "otp expire" replies, so either one turns the renew text
     * blue and allows a new request.
     */
    private fun enableRequestOTP() {
        isOTPEndTime = true
        tvRenewOtpP2.text = getString(R.string.request_new_otp_code)
        tvRenewOtpP2.textColor = getColor(R.color.txtBlue)
    }

    private fun gotoNextFragment() {
        // Login without a new PIN ends here: after the success dialog closes, MainActivity opens
        // through openActivityFinish.
        showDialogAlertListener(true, getString(R.string.success), object : OnDialogDismissListener {
            override fun onDismiss() {
                openActivityFinish(MainActivity::class.java)
            }
        })
    }
}
