/*
 * Collects a six-digit PIN from an on-screen keypad, lighting one of six dots per digit, and on
 * the sixth digit picks the next screen from the otpType read from the intent bundle. For
 * "PIN_LOCK" the entry is compared with the stored "UserPIN" and a match opens MainActivity. A
 * biometric prompt may also be shown, and its success opens MainActivity too. For "CHANGE_PIN"
 * this screen runs twice: the first pass checks the current PIN, then reopens itself with the
 * title_new title so the second pass can take a new PIN for RegisterSetupConfirmPINActivity. Any
 * other otpType forwards the PIN straight to the confirm screen. pinBuilder is the state shared by
 * the keypad callbacks, fillPINCompleted and resetPIN.
 */
package com.renralin.utapao.ui.register

import android.os.Bundle
import android.view.View

import androidx.biometric.BiometricPrompt

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.utils.BiometricUtil
import com.renralin.utapao.utils.views.KeyboardPINView

import kotlinx.android.synthetic.main.activity_register_setup_pin.*
import kotlinx.android.synthetic.main.view_head_back.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterSetupPINActivity : BaseActivity(), BiometricUtil.BiometricAuthListener {
    /**
     * Chooses the branch in fillPINCompleted and setView; when the key is absent it stays empty
     * and falls to the final forwarding branch.
     */
    private var otpType: String = ""
    /**
     * Set true only in the bundle that the CHANGE_PIN first pass builds for the screen it opens.
     */
    private var isConfirmChangePIN: Boolean = false
    /**
     * Holds the digits entered so far, from 0 to 6 characters.
     */
    val pinBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_setup_pin)
        // Fixes left-to-right order so the dots and keypad do not mirror under a right-to-left
        // locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        getFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // Clears the entry on every resume, including a return from the confirm or OTP screens, so
        // a full PIN is not kept.
        resetPIN()
    }

    private fun getFromIntent() {
        // Listeners and view setup are wired only inside this block, so they run only when a
        // bundle is present.
        getBundleFromIntent(this)?.let {
            setTitleAppBar(it.getString("isTitleMenu", ""))
            otpType = it.getString("otpType", "")
            isConfirmChangePIN = it.getBoolean("isConfirmChangePIN", false)
            setClick()
            setView()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }

        // Opens the OTP screen in FORGET_PIN mode and passes along the stored "verifiedValue".
        btnForgetPIN.onClick {
            val bundle = Bundle().also {
                it.putString("isTitleMenu", getString(R.string.title_verification))
                it.putString("otpType", "FORGET_PIN")
                it.putString("verified", getSharePreUser(this@RegisterSetupPINActivity, "verifiedValue", ""))
            }
            openActivityWithBundle(RegisterOTPActivity::class.java, bundle)
        }

        keyboard.setOnKeyboardButtonClickListener(object : KeyboardPINView.OnKeyboardClickListener {
            override fun onNumberButtonClick(text: String) {
                // Stops at six digits, so fillPINCompleted fires once per fill unless a digit is
                // deleted and typed again.
                if(pinBuilder.length >= 6) return
                pinBuilder.append(text)

                // The length after appending picks the dot: a third digit gives length 3 and fills
                // pinImageView3.
                when (pinBuilder.length) {
                    1 -> pinImageView1.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    2 -> pinImageView2.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    3 -> pinImageView3.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    4 -> pinImageView4.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    5 -> pinImageView5.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    6 -> {
                        pinImageView6.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                        fillPINCompleted()
                    }

                }
            }

            override fun onDeleteButtonClick() {
                // An empty PIN is left as is, and the when below then resets the first dot again.
                if (pinBuilder.isNotEmpty())
                    pinBuilder.delete(pinBuilder.length - 1, pinBuilder.length)

                // The new length n clears dot n+1: deleting from 4 digits leaves 3 and empties
                // pinImageView4.
                when (pinBuilder.length) {
                    0 -> pinImageView1.setBackgroundResource(R.drawable.bg_circle_pin)
                    1 -> pinImageView2.setBackgroundResource(R.drawable.bg_circle_pin)
                    2 -> pinImageView3.setBackgroundResource(R.drawable.bg_circle_pin)
                    3 -> pinImageView4.setBackgroundResource(R.drawable.bg_circle_pin)
                    4 -> pinImageView5.setBackgroundResource(R.drawable.bg_circle_pin)
                    5 -> pinImageView6.setBackgroundResource(R.drawable.bg_circle_pin)
                }
            }
        })
    }

    private fun fillPINCompleted() {
        if (otpType == "PIN_LOCK") {
            val userPIN = getSharePreUser(this, "UserPIN", "")
            if (pinBuilder.toString() == userPIN)
                openActivityFinish(this, MainActivity::class.java)
            else {
                showDialogAlert(false, getString(R.string.text_wrong_pin))
                resetPIN()
            }
        } else if (otpType == "CHANGE_PIN") {
            val userPIN = getSharePreUser(this, "UserPIN", "")
            // The second CHANGE_PIN pass is recognised by the header showing title_new.
            if (tvHeadTitle.text == getString(R.string.title_new)) {
                // A new PIN equal to the current one is refused and the entry is cleared.
                if (pinBuilder.toString() == userPIN) {
                    showDialogAlert(false, getString(R.string.text_dialog_change_pin))
                    resetPIN()
                } else {
                    val bundle = Bundle().also {
                        it.putString("isTitleMenu", getString(R.string.confirm_pin_code))
                        it.putString("arg_pin", pinBuilder.toString())
                        it.putString("otpType", otpType)
                    }
                    openActivityWithBundle(RegisterSetupConfirmPINActivity::class.java, bundle)
                }
            } else {
                // First pass: the correct current PIN reopens this activity as the second pass.
                if (pinBuilder.toString() == userPIN) {
                    val bundle = Bundle().also {
                        it.putString("isTitleMenu", getString(R.string.title_new))
                        it.putString("otpType", otpType)
                        it.putBoolean("isConfirmChangePIN", true)
                    }
                    openActivityWithBundle(RegisterSetupPINActivity::class.java, bundle)
                } else if (isConfirmChangePIN) {
                    val bundle = Bundle().also {
                        it.putString("isTitleMenu", getString(R.string.confirm_pin_code))
                        it.putString("arg_pin", pinBuilder.toString())
                        it.putString("otpType", otpType)
                    }
                    openActivityWithBundle(RegisterSetupConfirmPINActivity::class.java, bundle)
                }
                else {
                    showDialogAlert(false, getString(R.string.text_wrong_pin))
                    resetPIN()
                }
            }
        } else {
            // Every other otpType hands the PIN to the confirm screen without checking it.
            val bundle = Bundle().also {
                it.putString("isTitleMenu", getString(R.string.title_confirm_pin))
                it.putString("arg_pin", pinBuilder.toString())
                it.putString("otpType", otpType)
            }
            openActivityWithBundle(RegisterSetupConfirmPINActivity::class.java, bundle)
        }
    }

    private fun setView() {
        if (otpType == "PIN_LOCK") {
            btnForgetPIN.visibility = View.VISIBLE

            // The prompt appears only when biometrics are ready and "SettingBiometricAuthen" is
            // stored as "yes".
            val pinUser = getSharePreUser(this, "SettingBiometricAuthen", "")
            if(BiometricUtil.isBiometricReady(this) && pinUser == "yes"){
                // Title, subtitle and description keep their default texts
                BiometricUtil.showBiometricPrompt(activity = this, listener = this, cryptoObject = null, allowDeviceCredential = false)
            }
        }
    }

    private fun resetPIN(){
        // Empties the builder and all six dots, so the next digit starts again at dot 1.
        pinBuilder.delete(0,pinBuilder.length)
        pinImageView1.setBackgroundResource(R.drawable.bg_circle_pin)
        pinImageView2.setBackgroundResource(R.drawable.bg_circle_pin)
        pinImageView3.setBackgroundResource(R.drawable.bg_circle_pin)
        pinImageView4.setBackgroundResource(R.drawable.bg_circle_pin)
        pinImageView5.setBackgroundResource(R.drawable.bg_circle_pin)
        pinImageView6.setBackgroundResource(R.drawable.bg_circle_pin)
    }
    /**
     * Success has the same effect as a matching PIN under PIN_LOCK.
     */
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        openActivityFinish(this, MainActivity::class.java)
    }

    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {

    }
}
