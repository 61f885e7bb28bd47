/*
 * Drives a multi-step profile screen with three flows: creating an account, editing an existing
 * profile, and an identity flow that goes from a form with ID card and selfie photos, to OTP
 * entry, to a timed QR code. isStep selects which of four layout blocks is visible, and
 * setShowStep both switches the block and rebinds the click handlers for it. Every request goes
 * through RetrofitClient with this activity as listener, and onSuccessResult branches on the API
 * code to store results and advance the step, so server replies, not button taps, move the flow
 * forward. Two CountDownTimers track OTP and QR expiry and are cancelled on each exit path.
 */
package com.renralin.utapao.ui.profile

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.SpinnerUserPrefixAdapter
import com.renralin.utapao.ui._model.MyOneId
import com.renralin.utapao.ui._model.SpinnerModel
import com.renralin.utapao.ui._model.UserPrefix
import com.renralin.utapao.utils.CameraUtils
import com.renralin.utapao.utils.listener.OnCameraCallbackListener
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import kotlinx.android.synthetic.main.activity_register_profile.*
import kotlinx.android.synthetic.main.view_head_back.*
import kotlinx.android.synthetic.main.view_profile_avatar.*
import kotlinx.android.synthetic.main.view_register_profile.*
import kotlinx.android.synthetic.main.view_register_step_one.*
import kotlinx.android.synthetic.main.view_register_step_tree.*
import kotlinx.android.synthetic.main.view_register_step_two.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import org.json.JSONObject

/**
 * Keeps the whole flow's state in fields because the steps are blocks of one layout rather than
 * separate screens; values entered in an earlier step, such as the step one phone field, are still
 * read by later requests.
 */
class RegisterProfileActivity : BaseActivity(), ServiceResponseListener {

    /**
     * Two CameraUtils instances keep profile picking apart from identity capture; onActivityResult
     * picks which one receives a result by reading isTypeCameraUtils.
     */
    private lateinit var cameraProfile: CameraUtils
    private lateinit var cameraIdentity: CameraUtils
    /**
     * These are assigned only when a countdown starts, so every cancel call is wrapped in
     * try/catch, because reading an unassigned lateinit throws.
     */
    private lateinit var countDownTimerQRCode: CountDownTimer
    private lateinit var countDownTimerOTP: CountDownTimer

    /**
     * modelQrCode is filled by the getMyOneId reply and modelRegis by the regisMyOneId reply. Step
     * two reads modelRegis, so it must be set before step two is shown, and only the regisMyOneId
     * success path opens step two.
     */
    lateinit var modelQrCode: MyOneId
    lateinit var modelRegis: MyOneId
    private var listPfName: MutableList<SpinnerModel>? = null

    /**
     * Current step: 1 identity form, 2 OTP entry, 3 QR code, 4 register or edit profile.
     */
    private var isStep = 1
    private var isFromMenu = ""
    private var isFromEditProfile = false
    private var isFromRegisOneID = false
    /**
     * Selected title prefix; "0" means nothing chosen, matching the id of the placeholder row
     * added to the spinner.
     */
    private var pfId = ""
    private var pfName = ""
    /**
     * Set to "profile", "idcard" or "selfie" just before a camera or picker opens, so
     * onActivityResult can route the result later.
     */
    private var isTypeCameraUtils = ""
    private var isPathProfile = ""
    private var isPathIDCard = ""
    private var isPathSelfie = ""
    /**
     * Set true by the timers' onFinish and false on every tick; nullable, but only ever assigned
     * true or false here.
     */
    private var isQRCodeEndTime: Boolean? = false
    private var isOTPEndTime: Boolean? = false

    /**
     * Coming back to the screen after the QR code has expired closes it without the confirmation
     * dialog.
     */
    override fun onResume() {
        super.onResume()
        if (isQRCodeEndTime!!) {
            setFinishCancelDowntime(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_profile)
        getFromIntent()
    }

    /**
     * Picks the starting mode. No bundle means a new registration at step 4. "FromEditProfile"
     * shows no step yet; the getProfile reply later calls setShowStep(4). "FromRegisterOneID"
     * starts at the step one form, or at step 3 to show the QR code directly when menu_link is
     * non-empty. Any other isFromMenu value only sets the title.
     */
    private fun getFromIntent() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {

            val titleMenu = bundle.getString("isTitleMenu", "")
            setTitleAppBar(titleMenu!!)

            isFromMenu = bundle.getString("isFromMenu", "")!!
            if (isFromMenu == "FromEditProfile") {
                isFromEditProfile = true

                getProfileAPI()
            } else if (isFromMenu == "FromRegisterOneID") {
                isFromRegisOneID = true

                val menuLink: String = bundle.getString("menu_link", "")!!
                if (menuLink.isEmpty()) {
                    setShowStep(1)
                } else {
                    setShowStep(3)
                }

            }

        } else {
            setTitleAppBar(getString(R.string.menu_register))
            setShowStep(4)
        }
    }

    /**
     * Hides all four blocks first so only the requested step's block shows, then rebinds handlers.
     * For step 4, blockMain is hidden as well and stays hidden until the userPrefix reply makes it
     * visible, so the form never appears without its prefix list.
     */
    fun setShowStep(step: Int) {
        isStep = step

        blockStepOne.setViewGone()
        blockStepTwo.setViewGone()
        blockStepTree.setViewGone()
        blockRegisterProfile.setViewGone()

        when (step) {
            1 -> {
                blockStepOne.setViewVisible()
                ivProfileCapture.setViewGone()
            }
            2 -> {
                blockStepTwo.setViewVisible()
                ivProfileCapture.setViewGone()
            }
            3 -> {
                blockStepTree.setViewVisible()
                ivProfileCapture.setViewGone()
            }
            4 -> {
                blockMain.setViewGone()
                blockRegisterProfile.setViewVisible()

                // The avatar capture button is shown only on the profile form.
                ivProfileCapture.setViewVisible()
            }
        }

        setViewAndClick(step)
    }

    /**
     * Runs on every step change: it creates fresh CameraUtils instances and assigns the listeners
     * for the views of the new step.
     */
    private fun setViewAndClick(step: Int) {
        cameraProfile = CameraUtils().newInstance()
        cameraProfile.setEasyImage(this)
        cameraIdentity = CameraUtils().newInstance()
        cameraIdentity.setEasyImage(this)

        btnHeadBack.onClick {
            onBackPressed()
        }

        // isShown is false when the view or any parent is not visible, so hidden taps are ignored.
        ivProfileCapture.onClick {
            if (ivProfileCapture.isShown) {
                setClickSelectPicture()
            }
        }

        when (step) {
            1 -> {
                btnNextP1.onClick {
                    checkValidateData()
                }

                // With no photo yet the button opens the camera, otherwise it opens a preview; the
                // thumbnails below always retake.
                btnCapIDCardP1.onClick {
                    if (isPathIDCard.isEmpty()) {
                        setCameraIdentity("idcard")
                    } else {
                        showPictureActivity(isPathIDCard)
                    }
                }
                btnCapSelfieP1.onClick {
                    if (isPathSelfie.isEmpty()) {
                        setCameraIdentity("selfie")
                    } else {
                        showPictureActivity(isPathSelfie)
                    }
                }
                ivCapIDCardP1.onClick {
                    setCameraIdentity("idcard")
                }
                ivCapSelfieP1.onClick {
                    setCameraIdentity("selfie")
                }

                // Prefills name and phone from stored user data, leaving the ID number and photos
                // to the user.
                setPicGlideProfile(this, getPictureProfileUrl(), ivProfile)
                edtNameP1.setText(getShowFirstNameLastName())
                edtPhoneNumberP1.setText(getSharePreUser(this, "UserPhone", ""))
            }
            2 -> {
                // Starts the OTP countdown from modelRegis.expire_sec, which the regisMyOneId
                // reply filled.
                setTimeExpiredOTP()

                tvPhoneNoP2.setText(edtPhoneNumberP1.getTextToTrim())
                edtOtpP2.setText("")

                showKeyboardEditextFocus(this, edtOtpP2)
                // The keyboard's send action submits through the same button handler as a tap.
                edtOtpP2.setOnEditorActionListener { _, p1, _ ->
                    if (p1 == EditorInfo.IME_ACTION_SEND) {
                        btnNextP2.performClick()
                        true
                    } else {
                        false
                    }
                }

                btnNextP2.onClick {
                    checkValidateData()
                }
                // Renewal is accepted only after the OTP countdown has finished, so when the renew
                // reply starts a new timer the previous one is already done.
                tvRenewOtpP2.onClick {
                    if (isOTPEndTime!!) {
                        val onDialogCallbackListener: OnDialogCallbackListener =
                            object : OnDialogCallbackListener {
                                override fun onSubmit() {
                                    reNewOtpAPI()
                                }

                                override fun onCancel() {

                                }
                            }
                        showDialogConfirm(
                            onDialogCallbackListener,
                            getString(R.string.do_you_want_to_try_again),
                            getString(R.string.no),
                            getString(R.string.yes)
                        )
                    }
                }
            }
            3 -> {
                // The QR countdown starts only when this request's reply arrives in
                // onSuccessResult.
                getMyOneIdAPI()

                setPicGlideProfile(this, getPictureProfileUrl(), ivProfile)
                btnCloseP3.onClick {
                    onBackPressed()
                }
            }
            4 -> {
                // The prefix list loads in both create and edit modes; its reply is what reveals
                // blockMain.
                getUserPrefix()

                if (isFromEditProfile) {
                    btnSubmitP.text = getString(R.string.save)
                    btnSubmitP.onClick {
                        checkValidateData()
                    }

                    // Edit mode hides the password fields and locks the username, and the edit
                    // branch of checkValidateData does not check passwords.
                    blockPasswordP.setViewGone()
                    blockConfirmPassP.setViewGone()

                    edtUserNameP.isEnabled = false
                    edtUserNameP.setText(getSharePreUser(this, "UserName", ""))
                    edtNameP.setText(getSharePreUser(this, "UserFirstName", ""))
                    edtSurnameP.setText(getSharePreUser(this, "UserSurname", ""))
                    edtEmailP.setText(getSharePreUser(this, "UserEmail", ""))
                    edtPhoneNumberP.setText(getSharePreUser(this, "UserPhone", ""))

                    val titleName = getSharePreUser(this, "UserTitleName", "")
                    if (titleName.checkTextIsNotEmpty()) {
                        tvNamePrefixP.text = titleName
                    } else {
                        tvNamePrefixP.text = getString(R.string.please_choose)
                    }
                    setPicGlideProfile(this, getPictureProfileUrl(), ivProfile)
                    // Seeding pfId and pfName from the stored title lets validation pass without
                    // the user touching the spinner.
                    pfId = getSharePreUser(this, "UserTitleID", "")
                    pfName = getSharePreUser(this, "UserTitleName", "")
                } else {
                    btnSubmitP.text = getString(R.string.register)
                    btnSubmitP.onClick {
                        checkValidateData()
                    }
                }
            }
        }
    }

    /**
     * The exit path for back, header back and step three close. With isAlert true the user must
     * confirm first. Either way both timers are cancelled before finish(), so no late onTick or
     * onFinish, which for the QR timer opens a dialog, runs after the screen closes.
     */
    private fun setFinishCancelDowntime(isAlert: Boolean) {
        if (isAlert) {
            val onDialog = object : OnDialogCallbackListener {
                override fun onSubmit() {
                    try {
                        countDownTimerQRCode.cancel()
                    } catch (e: Exception) {
                    }
                    try {
                        countDownTimerOTP.cancel()
                    } catch (e: Exception) {
                    }

                    finish()
                }

                override fun onCancel() {

                }
            }
            showDialogConfirm(
                onDialog,
                getString(R.string.want_exit_transaction),
                getString(R.string.cancel),
                getString(R.string.ok)
            )
        } else {
            try {
                countDownTimerQRCode.cancel()
            } catch (e: Exception) {
            }
            try {
                countDownTimerOTP.cancel()
            } catch (e: Exception) {
            }
            finish()
        }
    }

    /**
     * Records the type for onActivityResult routing, then stores the returned path in the matching
     * field and hides that capture button; checkValidateData requires both paths and
     * regisMyOneIdAPI sends them.
     */
    private fun setCameraIdentity(type: String) {
        isTypeCameraUtils = type
        cameraIdentity.showCameraCapture(object : OnCameraCallbackListener {
            override fun onCameraSuccess(isPath: String) {
                if (type == "idcard") {
                    isPathIDCard = isPath
                    setPicGlide(this@RegisterProfileActivity, isPathIDCard, ivCapIDCardP1)
                    btnCapIDCardP1.setViewGone()
                } else if (type == "selfie") {
                    isPathSelfie = isPath
                    setPicGlide(this@RegisterProfileActivity, isPathSelfie, ivCapSelfieP1)
                    btnCapSelfieP1.setViewGone()
                }
            }

            override fun onCameraError(msg: String) {
                showDialogAlert(false, msg)
            }
        })
    }

    /**
     * Only steps 1 and 4 accept a profile picture. The image is uploaded at once except during a
     * new registration: with isStep 4 and isFromEditProfile false the condition is false, and the
     * path is sent later as img_profile in registerProfileAPI. At step 1 or in edit mode it goes
     * to profileImg immediately.
     */
    private fun setClickSelectPicture() {
        isTypeCameraUtils = "profile"
        if (listOf(1, 4).contains(isStep)) {
            cameraProfile.showDialogSelectPic(object : OnCameraCallbackListener {
                override fun onCameraSuccess(isPath: String) {
                    isPathProfile = isPath
                    setPicGlideProfile(this@RegisterProfileActivity, isPathProfile, ivProfile)
                    if (isStep != 4 || isFromEditProfile) {
                        updateImageProfileAPI()
                    }
                }

                override fun onCameraError(msg: String) {
                    showDialogAlert(false, msg)
                }
            })
        }
    }

    /**
     * Back always goes through the exit confirmation, never a direct finish.
     */
    override fun onBackPressed() {
        setFinishCancelDowntime(true)
    }

    /**
     * Also covers exits that skip setFinishCancelDowntime, such as the system destroying the
     * activity.
     */
    override fun onDestroy() {
        try {
            countDownTimerQRCode.cancel()
        } catch (e: Exception) {
        }
        try {
            countDownTimerOTP.cancel()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Only successful results are forwarded. Request code 101 is ignored; any other code goes to
     * the CameraUtils chosen by the last isTypeCameraUtils value, so that field must be set before
     * each launch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {}
                else -> {
                    if (isTypeCameraUtils == "profile") {
                        cameraProfile.setActivityResult(requestCode, resultCode, data)
                    } else {
                        cameraIdentity.setActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    /**
     * Validates only the current step, checking fields in a fixed order; the nested ifs stop at
     * the first failed check, so at most one request is sent per tap. Step 3 has no case because
     * it has no submit button.
     */
    private fun checkValidateData() {
        when (isStep) {
            1 -> {
                if (edtNameP1.isTextNotEmpty()) {
                    if (edtIdenNumberP1.isTextNotEmpty()) {
                        if (edtPhoneNumberP1.isTextNotEmpty()) {
                            // Each missing-photo check receives the section's title text along
                            // with the path.
                            if (isPathIDCard.checkTextIsNotEmptyAlert(
                                    false,
                                    "${tvTitleTakeIDCardP1.getTextToTrim()}"
                                )
                            ) {
                                if (isPathSelfie.checkTextIsNotEmptyAlert(
                                        false, "${tvTitleTakeSelfieP1.getTextToTrim()}"
                                    )
                                ) {
                                    regisMyOneIdAPI()
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Only non-empty is checked here; whether the code is correct is decided by the
                // checkUpdateMyOneId reply.
                if (edtOtpP2.isTextNotEmpty()) {
                    hideKeyboard(this)
                    checkAndUpdateMyOneIdAPI()
                }
            }
            4 -> {
                // Edit mode runs the same field checks as registration minus the password pair.
                if (isFromEditProfile) {
                    if (edtUserNameP.isTextNotEmpty()) {
                        if (pfId.isTextNotChoose(tvTitleAddress)) {
                            if (edtNameP.isTextNotEmpty()) {
                                if (edtSurnameP.isTextNotEmpty()) {
                                    if (edtEmailP.isTextNotEmpty()) {
                                        if (edtPhoneNumberP.isCheckEdtPhoneNumber()) {
                                            updateProfileAPI()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (edtUserNameP.isTextNotEmpty()) {
                        // New accounts must pass both password checks before any profile field is
                        // looked at.
                        if (edtPasswordP.isPasswordMatch(edtConfirmPassP)) {
                            if (edtPasswordP.isPasswordVerify(edtConfirmPassP)) {

                                if (pfId.isTextNotChoose(tvTitleAddress)) {
                                    if (edtNameP.isTextNotEmpty()) {
                                        if (edtSurnameP.isTextNotEmpty()) {
                                            if (edtEmailP.isTextNotEmpty()) {
                                                if (edtPhoneNumberP.isCheckEdtPhoneNumber()) {
                                                    registerProfileAPI()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /* -------------- API Start -------------- */
    private fun getUserPrefix() {
        // Each request builds a JSONObject and passes this activity as listener; replies come back
        // through onSuccessResult keyed by the APICode constant.
        RetrofitClient().newInstance().setNetworkCall(
            this, this, JSONObject(), APICode.url, APICode.userPrefix, false, "LoadingShowWhite"
        )
    }

    private fun getProfileAPI() {
        val json = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.getProfile, false, "LoadingShowWhite"
        )
    }

    private fun registerProfileAPI() {
        val json = JSONObject()
        json.put("username", edtUserNameP.getTextToTrim())
        json.put("password", edtPasswordP.getTextToTrim())
        json.put("title_id", pfId)
        json.put("name", edtNameP.getTextToTrim())
        json.put("surname", edtSurnameP.getTextToTrim())
        json.put("email", edtEmailP.getTextToTrim())
        json.put("phone", edtPhoneNumberP.getTextToTrim())
        // Holds the local path from the picker, or stays empty when no picture was picked.
        json.put("img_profile", isPathProfile)

        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.register, false, "LoadingShowWhite"
        )
    }

    private fun updateProfileAPI() {
        val json = JSONObject()
        json.put("username", edtUserNameP.getTextToTrim())
        json.put("title_id", pfId)
        json.put("name", edtNameP.getTextToTrim())
        json.put("surname", edtSurnameP.getTextToTrim())
        json.put("email", edtEmailP.getTextToTrim())
        json.put("phone", edtPhoneNumberP.getTextToTrim())
        json.put("img_profile", isPathProfile)

        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.putProfile, false, "LoadingShowWhite"
        )
    }

    private fun updateImageProfileAPI() {
        val json = JSONObject()
        json.put("img_profile", isPathProfile)

        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.profileImg, false, "LoadingShowWhite"
        )
    }

    /**
     * Reads the step four username and password fields, so it is called only from the register
     * reply while those fields still hold what was sent.
     */
    fun loginAPI() {
        val json = JSONObject()
        json.put("username", edtUserNameP.getTextToTrim())
        json.put("password", edtPasswordP.getTextToTrim())
        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.login, false, "LoadingShowWhite"
        )
    }

    /**
     * Sends the step one text fields together with the local paths of both photos.
     */
    private fun regisMyOneIdAPI() {
        val json = JSONObject()
        json.put("name", edtNameP1.getTextToTrim())
        json.put("identification", edtIdenNumberP1.getTextToTrim())
        json.put("phone", edtPhoneNumberP1.getTextToTrim())
        json.put("img_identification", isPathIDCard)
        json.put("img_selfie", isPathSelfie)

        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.regisMyOneId, false, "LoadingShowWhite"
        )
    }

    /**
     * Reads the phone from the step one field, still in the layout though hidden, and the
     * reference code from modelRegis, which a renew reply overwrites so the newest code is sent.
     */
    private fun checkAndUpdateMyOneIdAPI() {
        val json = JSONObject()
        json.put("phone", edtPhoneNumberP1.getTextToTrim())
        json.put("otp_code", edtOtpP2.getTextToTrim())
        json.put("referent_code", modelRegis.referent_code)

        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.checkUpdateMyOneId, false, "LoadingShowWhite"
        )
    }

    fun reNewOtpAPI() {
        val json = JSONObject()
        json.put("phone", edtPhoneNumberP1.getTextToTrim())
        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.reNewOTPMyOneId, false, "LoadingShowWhite"
        )
    }

    private fun getMyOneIdAPI() {
        val json = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this, this, json, APICode.url, APICode.getMyOneId, false, "LoadingShowWhite"
        )
    }
    /* -------------- API End -------------- */

    /* -------------- Set Data Start -------------- */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode sorts the reply into success, warning or error; only success
        // advances the flow, the other two just show the message.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                when (apiCode) {
                    APICode.getProfile -> {
                        setLoginData(this@RegisterProfileActivity, strJson)
                        setShowStep(4)
                    }
                    APICode.putProfile -> {
                        showDialogAlertListener(
                            true, msg, object : OnDialogDismissListener {
                                override fun onDismiss() {
                                    openActivityFinish(ProfileActivity::class.java)
                                }
                            })
                    }
                    APICode.profileImg -> {
                        showDialogAlertListener(
                            true, msg, object : OnDialogDismissListener {
                                override fun onDismiss() {
                                }
                            })
                    }
                    // After registering, dismissing the message logs in with the same credentials;
                    // the login reply then stores the session and opens MainActivity.
                    APICode.register -> {
                        showDialogAlertListener(
                            true, msg, object : OnDialogDismissListener {
                                override fun onDismiss() {
                                    loginAPI()
                                }
                            })
                    }
                    APICode.login -> {
                        setLoginData(this@RegisterProfileActivity, strJson)
                        openActivityFinish(MainActivity::class.java)
                    }
                    // Filling the spinner and revealing blockMain completes the setup of step 4.
                    APICode.userPrefix -> {
                        setSpnPrefixName(getPrefixNameModel(strJson))
                        blockMain.setViewVisible()
                    }
                    // The reply stored here supplies expire_sec and referent_code for step two,
                    // which opens only after the dialog is dismissed.
                    APICode.regisMyOneId -> {
                        modelRegis = getMyOneIDModel(strJson)
                        showDialogAlertListener(
                            true, msg, object : OnDialogDismissListener {
                                override fun onDismiss() {
                                    setShowStep(2)
                                }
                            })
                    }
                    APICode.checkUpdateMyOneId -> {
                        showDialogAlertListener(
                            true, msg, object : OnDialogDismissListener {
                                override fun onDismiss() {
                                    setShowStep(3)
                                }
                            })
                    }
                    // Copies only the three OTP fields into the existing modelRegis, clears the
                    // input and starts a fresh countdown.
                    APICode.reNewOTPMyOneId -> {
                        val model = getMyOneIDModel(strJson)
                        modelRegis.expire_sec = model.expire_sec
                        modelRegis.otp_code = model.otp_code
                        modelRegis.referent_code = model.referent_code

                        edtOtpP2.setText("")
                        setTimeExpiredOTP()
                    }
                    APICode.getMyOneId -> {
                        // modelQrCode must be assigned before setTimeExpiredQRCode, which reads
                        // its expire_sec.
                        modelQrCode = getMyOneIDModel(strJson)
                        setPicGlide(baseContext, modelQrCode.qr_code, ivQrCode)

                        setTimeExpiredQRCode()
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

    override fun onErrorResult(msg: String, apiCode: String) {
    }

    /**
     * Inserts a placeholder with id "0" at index 0 of the passed list. On selection, a new
     * registration first resets pfId to "0" so choosing the placeholder clears an earlier pick,
     * while edit mode keeps the stored title at position 0; this matters because a Spinner reports
     * its initial position-0 selection after the adapter is set.
     */
    fun setSpnPrefixName(listUserPrefix: List<UserPrefix>) {
        val list = listUserPrefix as ArrayList<UserPrefix>
        list.add(0, UserPrefix("0", getString(R.string.please_choose)))
        val adapter = SpinnerUserPrefixAdapter(this, list)
        spnPrefixP.adapter = adapter


        spnPrefixP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                if (!isFromEditProfile) {
                    pfId = "0"
                    pfName = ""
                }
                //..set type ID
                if (position != 0) {
                    pfId = list[position].prefix_id
                    pfName = list[position].prefix_name
                    tvNamePrefixP.text = pfName
                }
            }
        }
    }

    /**
     * Shown when the QR countdown ends: yes requests a fresh code, whose reply restarts the
     * countdown; no closes the screen without a second prompt.
     */
    private fun setShowDialogReSent() {
        val onDialog: OnDialogCallbackListener = object : OnDialogCallbackListener {

            override fun onSubmit() {
                getMyOneIdAPI()
            }

            override fun onCancel() {
                setFinishCancelDowntime(false)
            }
        }
        showDialogConfirmQrCode(
            onDialog,
            getString(R.string.qr_code_has_expired),
            getString(R.string.no),
            getString(R.string.yes)
        )
    }

    /**
     * Counts down expire_sec seconds with one tick per second. countTime is decremented before it
     * is displayed, so with expire_sec 120 the first label shows the formatted value of 119.
     */
    fun setTimeExpiredQRCode() {
        var countTime = modelQrCode.expire_sec.toInt()
        countDownTimerQRCode = object : CountDownTimer(countTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isQRCodeEndTime = false
                --countTime
                tvQRExpire.text =
                    String.format(
                        getString(R.string.qr_code_expire_in_minutes),
                        convTimeSecToMmSsFormat1(countTime.toLong())
                    )
            }

            override fun onFinish() {
                isQRCodeEndTime = true
                setShowDialogReSent()
            }
        }.start()
    }

    /**
     * Ticks keep the renew link gray with the remaining seconds; onFinish turns it blue and sets
     * isOTPEndTime, which the renew handler checks before accepting taps.
     */
    fun setTimeExpiredOTP() {
        var countTime = modelRegis.expire_sec.toInt()
        countDownTimerOTP = object : CountDownTimer(countTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isOTPEndTime = false
                --countTime
                tvRenewOtpP2.text =
                    String.format(getString(R.string.my_one_renew_otp), countTime.toLong().toString())
                tvRenewOtpP2.textColor = getColor(R.color.txtGrayLight)
            }

            override fun onFinish() {
                isOTPEndTime = true
                tvRenewOtpP2.text = getString(R.string.request_new_otp_code)
                tvRenewOtpP2.textColor = getColor(R.color.txtBlue)
            }
        }.start()

        // start() posts its first tick through a Handler, so this line still sees the full
        // expire_sec value, for example 120, rather than a decremented one.
        tvRefOtpP2.text = String.format(
            getString(R.string.my_one_ref_otp),
            modelRegis.referent_code,
            convTimeSecToMmSsFormat2(countTime)
        )
    }
    /* -------------- Set Data End -------------- */

}
