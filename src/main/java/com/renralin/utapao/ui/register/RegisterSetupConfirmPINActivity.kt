/*
 * Screen where the user types a six-digit PIN again to confirm the one passed in the intent bundle
 * as "arg_pin". Keypad callbacks add digits to pinBuilder and fill one dot per digit. At six
 * digits fillPINCompleted compares the two PINs. On a match it may ask about biometric login, then
 * showAlertDialogLogin saves the PIN and the biometric choice and opens MainActivity once the
 * success dialog is dismissed. On a mismatch the entry is cleared for another try.
 */
package com.renralin.utapao.ui.register

import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._model.RememberLogin
import com.renralin.utapao.utils.BiometricUtil
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.renralin.utapao.utils.views.KeyboardPINView
import kotlinx.android.synthetic.main.activity_register_setup_confirm_pin.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterSetupConfirmPINActivity : BaseActivity(), ServiceResponseListener {
    /**
     * Holds the digits typed so far, capped at six; its length decides which dot is filled or
     * cleared.
     */
    val pinBuilder = StringBuilder()

    private var otpType = ""
    private var pinSetup = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_setup_confirm_pin)

        getFromIntent()
    }

    private fun getFromIntent() {
        // The title, the stored PIN and the keypad listener are all set only when a bundle exists,
        // so without one the keypad has no listener.
        getBundleFromIntent(this)?.let { bundle ->
            val isTitleMenu: String = bundle.getString("isTitleMenu", "")
            setTitleAppBar(isTitleMenu)

            otpType = bundle.getString("otpType", "")
            pinSetup = bundle.getString("arg_pin", "")

            setClick()
            setView()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }

        keyboard.setOnKeyboardButtonClickListener(object : KeyboardPINView.OnKeyboardClickListener {
            override fun onNumberButtonClick(text: String) {
                if (pinBuilder.length < 6) {
                    pinBuilder.append(text)
                }
                // The length after appending picks the dot, e.g. the third digit makes the length
                // 3 and fills pinImageView3.
                when (pinBuilder.length) {
                    1 -> pinImageView1.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    2 -> pinImageView2.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    3 -> pinImageView3.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    4 -> pinImageView4.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    5 -> pinImageView5.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                    // Number keys are switched off before the comparison; only the mismatch path
                    // switches them back on.
                    6 -> {
                        keyboard.enableNumberButton(false)
                        pinImageView6.setBackgroundResource(R.drawable.bg_circle_pin_pressed)
                        fillPINCompleted()
                    }
                }
            }

            override fun onDeleteButtonClick() {
                if (pinBuilder.isNotEmpty()) {
                    pinBuilder.delete(pinBuilder.length - 1, pinBuilder.length)
                }
                // After a delete, length n clears dot n+1, e.g. deleting from three digits leaves
                // 2 and clears pinImageView3; on an empty entry the length stays 0 and dot 1 is
                // cleared again.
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
        // Compares the whole strings, so an empty pinSetup from a missing "arg_pin" never matches
        // six typed digits.
        if (pinSetup == pinBuilder.toString()) {

            // Biometric login is only offered after a login or registration flow
            var isBiometric = false
            // Any other otpType, or a device that is not biometric-ready, goes straight to the
            // "not_support" status.
            if (BiometricUtil.isBiometricReady(this) && (otpType == "LOGIN" || otpType == "REGISTER")) {
                isBiometric = true
            }

            if (isBiometric) {
                val dialogListener = object : OnDialogCallbackListener {
                    override fun onSubmit() {
                        // The answer to the dialog becomes the stored status string, "yes" or
                        // "no".
                        showAlertDialogLogin("yes")
                    }

                    override fun onCancel() {
                        showAlertDialogLogin("no")
                    }
                }
                val titleOnSetup = getString(R.string.id_face)
                val titleOnCancel = getString(R.string.no)
                val titleOnSubmit = getString(R.string.yes)

                showDialogConfirm(dialogListener, titleOnSetup, titleOnCancel, titleOnSubmit)
            } else {
                showAlertDialogLogin("not_support")
            }

        } else {
            showDialogAlert(false, getString(R.string.text_wrong_pin))

            keyboard.enableNumberButton(true)
            // Empties the builder and resets all six dots, so the next attempt starts again at the
            // first dot.
            pinBuilder.delete(0, pinBuilder.length)
            pinImageView1.setBackgroundResource(R.drawable.bg_circle_pin)
            pinImageView2.setBackgroundResource(R.drawable.bg_circle_pin)
            pinImageView3.setBackgroundResource(R.drawable.bg_circle_pin)
            pinImageView4.setBackgroundResource(R.drawable.bg_circle_pin)
            pinImageView5.setBackgroundResource(R.drawable.bg_circle_pin)
            pinImageView6.setBackgroundResource(R.drawable.bg_circle_pin)
        }
    }

    /**
     * Both service callbacks end in the same "not_support" save and success dialog, whatever
     * apiCode is.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        showAlertDialogLogin("not_support")
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        showAlertDialogLogin("not_support")
    }

    private fun showAlertDialogLogin(bioAuthenStatus: String) {
        val str_button = getString(R.string.success)

        val userID = getSharePreUser(this, "UserID", "")
        // Writes SettingDataPrivacy back with its current value, or true when it is not yet set.
        setSharePreSystem(this, "SettingDataPrivacy", getSharePreSystem(this, "SettingDataPrivacy", true))

        // The PIN and biometric status go to user prefs, to the remembered-login record under the
        // stored UserID, and to login prefs, all before the dialog is shown.
        setSharePreUser(this, "UserPIN", pinSetup)
        setSharePreUser(this, "SettingBiometricAuthen", bioAuthenStatus)
        setRememberPIN(this, RememberLogin(userID,pinSetup,bioAuthenStatus))

        setSharePreLogin(this, "UserPIN", pinSetup)
        setSharePreLogin(this, "SettingBiometricAuthen", bioAuthenStatus)

        showDialogAlertListener(true, str_button, object : OnDialogDismissListener {
            override fun onDismiss() {
                // MainActivity opens only after the success dialog is dismissed.
                openActivityFinish(this@RegisterSetupConfirmPINActivity, MainActivity::class.java)
            }
        })
    }

    private fun setView() {

    }

}
