/*
 * Runs a password flow in one of three steps chosen from the launching intent: step 1 asks for an
 * email and requests a reset mail, step 2 sets a new password using a token and user id from the
 * extras, and step 3 changes the password once the old one is entered. The current step lives in
 * isStep, which setShowStep writes and which the submit buttons, validation and back handling all
 * read. Each submit validates the visible fields and posts a JSON body through RetrofitClient with
 * this activity as listener. onSuccessResult then picks the follow-up dialog and next screen by
 * the API code that answered.
 */
package com.renralin.utapao.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import kotlinx.android.synthetic.main.activity_forgot_pass.*
import kotlinx.android.synthetic.main.view_forgot_step_email.*
import kotlinx.android.synthetic.main.view_forgot_step_reset.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.json.JSONObject

class ForgotPassActivity : BaseActivity(), ServiceResponseListener {
    /**
     * Current step, 1 to 3. Only setShowStep changes it, and it decides which checks and request a
     * submit runs and whether back asks for confirmation.
     */
    private var isStep = 1
    private var isFromMenu = ""
    /**
     * Reset token and user id from the extras; they stay empty when absent and are sent as they
     * are in the step 2 request.
     */
    private var isToken = ""
    private var isUserID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pass)
        setView()
        setClick()
    }

    private fun setView() {
        val mBundle = getBundleFromIntent(this)
        // With no extras the email step is shown. With extras but an isFromMenu value other than
        // the two below, setShowStep is never called, so isStep stays 1 and the blocks keep the
        // visibility the layout gives them.
        if (mBundle != null) {
            val isTitle = mBundle.getString("isTitleMenu", "")
            // setShowStep(2) overwrites this title, while step 3 keeps it because that branch sets
            // no title.
            setTitleAppBar(isTitle)
            isFromMenu = mBundle.getString("isFromMenu", "")
            isToken = mBundle.getString("token", "")
            isUserID = mBundle.getString("userId", "")
            when (isFromMenu) {
                "FromChangePass" -> {
                    setShowStep(3)
                }
                "FromResetPass" -> {
                    setShowStep(2)
                }
            }
        } else {
            setShowStep(1)
        }
    }

    private fun setClick() {
        btnHeadBack.setOnClickListener { onBackPressed() }
        btnSubmitForgotEmail.setOnClickListener {
            checkValidateData(isStep)
        }
        btnSubmitForgotReset.setOnClickListener {
            checkValidateData(isStep)
        }
    }

    override fun onBackPressed() {
        // On steps 2 and 3, leaving needs confirmation in a dialog; confirming finishes the
        // activity instead of going back a step, and cancelling keeps the screen.
        when(isStep) {
            1 -> super.onBackPressed()
            2 -> {
                showDialogConfirm(object : OnDialogCallbackListener {
                    override fun onSubmit() {
                        finish()
                    }
                    override fun onCancel() {}
                }, getString(R.string.want_exit_transaction), getString(R.string.cancel), getString(R.string.ok))
            }
            3 -> {
                showDialogConfirm(object : OnDialogCallbackListener {
                    override fun onSubmit() {
                        finish()
                    }
                    override fun onCancel() {}
                }, getString(R.string.want_exit_transaction), getString(R.string.cancel), getString(R.string.ok))
            }
        }
    }

    private fun setShowStep(mStep: Int) {
        isStep = mStep
        // Both blocks are hidden first so that only the chosen step's block ends up visible.
        setViewGone(blockStepEmail)
        setViewGone(blockStepReset)
        when(mStep) {
            1 -> {
                setTitleAppBar(getString(R.string.menu_forgot_pass))
                setViewVisible(blockStepEmail)
            }
            2 -> {
                setTitleAppBar(getString(R.string.menu_reset_password))
                setViewVisible(blockStepReset)
            }
            3 -> {
                // Step 3 reuses the reset block for the new password fields and adds the old
                // password field.
                setViewVisible(blockStepReset)
                setViewVisible(blockOldPassword)
            }
        }
    }

    private fun checkValidateData(mStep: Int) {
        when (mStep) {
            1 -> {
                if (isTextNotEmpty(edtEmail)) {
                    forgotPassSentMailAPI()
                }
            }
            2 -> {
                // Matching is checked before the password rules, and a failing check stops the
                // chain before any request is made.
                if (isPasswordMatch(edtPassword, edtConfirmPass)) {
                    if (isPasswordVerify(edtPassword, edtConfirmPass)) {
                        forgotPassUpdatePassAPI()
                    }
                }
            }
            3 -> {
                // Change-password also needs a non-empty old password before the same two
                // new-password checks.
                if (isTextNotEmpty(edtOldPassword)) {
                    if (isPasswordMatch(edtPassword, edtConfirmPass)) {
                        if (isPasswordVerify(edtPassword, edtConfirmPass)) {
                            updateProfileAPI()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun forgotPassSentMailAPI() {
        val mParams = JSONObject()
        // The email is trimmed before sending.
        mParams.put("email", edtEmail.getTextToTrim())
        RetrofitClient().newInstance().setNetworkCall(this, this, mParams, APICode.url, APICode.forgotPassSentMail, false, "LoadingShowWhite")
    }

    @SuppressLint("CheckResult")
    private fun forgotPassUpdatePassAPI() {
        val mParams = JSONObject()
        mParams.put("password", edtPassword.getTextToTrim())
        mParams.put("token", isToken)
        mParams.put("userId", isUserID)
        RetrofitClient().newInstance().setNetworkCall(this, this, mParams, APICode.url, APICode.forgotPassUpdatePass, false, "LoadingShowWhite")
    }

    @SuppressLint("CheckResult")
    private fun updateProfileAPI() {
        val mParams = JSONObject()
        // No token or user id is sent here; the change relies on the old password.
        mParams.put("password", edtPassword.getTextToTrim())
        mParams.put("old_password", edtOldPassword.getTextToTrim())
        RetrofitClient().newInstance().setNetworkCall(this, this, mParams, APICode.url, APICode.changePassword, false, "LoadingShowWhite")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode sorts the reply into success, warning or error. Warnings and
        // errors both show a negative alert and leave the user on this screen.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                when (apiCode) {
                    // After a change, dismissing the success dialog opens ProfileActivity. After a
                    // reset it opens LoginActivity so the user signs in with the new password.
                    APICode.changePassword -> {
                        showDialogAlertListener(true, msg, object: OnDialogDismissListener {
                            override fun onDismiss() {
                                openActivityFinish(ProfileActivity::class.java)
                            }
                        })
                    }
                    APICode.forgotPassSentMail -> {
                        // A sent mail only shows a success alert; the step does not change here.
                        showDialogAlertFinish(true, msg)
                    }
                    APICode.forgotPassUpdatePass -> {
                        showDialogAlertListener(true, msg, object: OnDialogDismissListener {
                            override fun onDismiss() {
                                openActivityFinish(LoginActivity::class.java)
                            }
                        })
                    }
                }

            }
            override fun onWarning(msg: String) {
                showDialogAlert(false, msg)
            }
            override fun onError(msg: String) {
                showDialogAlert(false, msg)
            }
        })
    }
    /**
     * Network failures are ignored, so this activity shows no message for them.
     */
    override fun onErrorResult(msg: String, apiCode: String) { }
}
