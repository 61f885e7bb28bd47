/*
 * Shows the signed-in user's profile screen. On creation it requests the profile, and each
 * successful profile response stores the login data, fills the fields and loads the avatar bitmap
 * off the main thread. The profile, avatar-upload and logout requests all go through
 * RetrofitClient with this activity as listener, so onSuccessResult routes each result by its API
 * code. A picked image is shown locally, uploaded, and after the user dismisses the confirmation
 * the profile is fetched again; logout clears stored user data and restarts at the splash screen
 * with a cleared stack.
 */
package com.renralin.utapao.ui.profile

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.SplashScreenActivity
import com.renralin.utapao.utils.CameraUtils
import com.renralin.utapao.utils.listener.OnCameraCallbackListener
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import kotlinx.android.synthetic.main.activity_profile.*
import kotlinx.android.synthetic.main.view_head_back.*
import kotlinx.android.synthetic.main.view_profile_avatar.*

import java.util.concurrent.Executors

import org.json.JSONObject

class ProfileActivity : BaseActivity(), ServiceResponseListener {

    /**
     * Assigned only in setView, which runs on every successful profile response, so each reload
     * replaces it with a new instance; onActivityResult checks isInitialized before using it.
     */
    private lateinit var cameraUtils: CameraUtils
    /**
     * Written on a background thread and then read inside the block posted to the main thread.
     */
    var mImage: Bitmap? = null
    /**
     * Stays empty until a camera pick succeeds; sent to the server as img_profile.
     */
    var isProfilePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setTitleAppBar(getString(R.string.menu_profile))
        // Forces left-to-right layout whatever the device locale is.
        this.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        setClick()
        // Click handlers are bound before the profile loads; blockMain is made visible only later,
        // in setView.
        getProfileAPI()
    }

    private fun setClick() {
        btnHeadBack.setOnClickListener { onBackPressed() }
        ivProfile.setOnClickListener {
            // With an empty stored picture URL, a tap does nothing.
            if (getPictureProfileUrl().isNotEmpty()) {
                showPictureProfileActivity(getPictureProfileUrl())
            }
        }
        ivProfileCapture.setOnClickListener {
            cameraUtils.showDialogSelectPic(object : OnCameraCallbackListener {
                override fun onCameraSuccess(isPath: String) {
                    isProfilePath = isPath
                    // A new single-thread executor is made for each pick. Calling shutdown right
                    // after execute still lets the queued decode finish, and the handler posts the
                    // bitmap back because views may only be touched on the main thread.
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute {
                        //Background work here
                        mImage = loadBitmap(isProfilePath)
                        handler.post {
                            ivProfile.setImageBitmap(mImage)
                        }
                    }
                    executor.shutdown()
                    // The upload starts at once, alongside the local decode rather than after it.
                    updateImageProfileAPI()
                }

                override fun onCameraError(msg: String) {
                    showDialogAlert(false, msg)
                }
            })
        }
        btnEditProfile.setOnClickListener {
            val bundle = Bundle()
            // The button's label becomes the next screen's title, and the marker string tells the
            // shared target activity which mode to open in.
            bundle.putString("isTitleMenu", btnEditProfile.text.toString())
            bundle.putString("isFromMenu", "FromEditProfile")
            openActivityWithBundle(RegisterProfileActivity::class.java, bundle)
        }
        btnChangePass.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleMenu", btnChangePass.text.toString())
            bundle.putString("isFromMenu", "FromChangePass")
            openActivityWithBundle(ForgotPassActivity::class.java, bundle)
        }
        btnLogout.setOnClickListener {
            showDialogConfirm(object : OnDialogCallbackListener {
                override fun onSubmit() {
                    // The logout request is sent only after confirmation; cancelling does nothing.
                    putLogoutAPI()
                }

                override fun onCancel() {}
            }, getString(R.string.dialog_confirm_logout))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before any request-code handling.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            // Request code 101 is consumed with no action. Every other OK result goes to
            // cameraUtils, once the profile has loaded and made it.
            101 -> {
            }
            else -> {
                if (::cameraUtils.isInitialized) cameraUtils.setActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun putLogoutAPI() {
        // Sends an empty body; the reply comes back to onSuccessResult under APICode.logout.
        val obj = JSONObject()
        var retClient = RetrofitClient()
        // The client returned by newInstance replaces the locally built one, and the call is made
        // on it.
        retClient = retClient.newInstance()
        retClient.setNetworkCall(this, this, obj, APICode.url, APICode.logout, false, "LoadingShowBackground")
    }

    fun getProfileAPI() {
        val obj = JSONObject()
        var retClient = RetrofitClient()
        retClient = retClient.newInstance()
        retClient.setNetworkCall(this, this, obj, APICode.url, APICode.getProfile, false, "LoadingShowBackground")
    }

    fun updateImageProfileAPI() {
        val obj = JSONObject()
        obj.put("img_profile", isProfilePath)

        var retClient = RetrofitClient()
        retClient = retClient.newInstance()
        retClient.setNetworkCall(this, this, obj, APICode.url, APICode.profileImg, false, "LoadingShowBackground")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode sorts the reply into success, warning or error; only success
        // branches on apiCode.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                when (apiCode) {
                    APICode.logout -> {
                        showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                            override fun onDismiss() {
                                clearSharePreUser()
                                setSubScribeFirebase()
                                openActivityAndClearStack(this@ProfileActivity, SplashScreenActivity::class.java)
                            }
                        })
                    }
                    APICode.getProfile -> {
                        // Login data is stored before setView because setView reads its values
                        // back from shared preferences.
                        setLoginData(this@ProfileActivity, strJson)
                        setView()
                    }
                    APICode.profileImg -> {
                        showDialogAlertListener(true, msg, object : OnDialogDismissListener {
                            override fun onDismiss() {
                                // Reloading after dismiss makes the shown avatar and fields match
                                // the server again.
                                getProfileAPI()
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

    fun setView() {
        // setView runs again after each profile reload, so append the colon only once
        if (!tvTitleUserName.text.endsWith(" :")) tvTitleUserName.text = "${tvTitleUserName.text.toString()} :"
        if (!tvTitleEmail.text.endsWith(" :")) tvTitleEmail.text = "${tvTitleEmail.text.toString()} :"
        if (!tvTitleMobileNumber.text.endsWith(" :")) tvTitleMobileNumber.text = "${tvTitleMobileNumber.text.toString()} :"
        setViewVisible(blockMain)

        // Bound to this activity each time, so later picks use the newest instance.
        cameraUtils = CameraUtils().newInstance()
        cameraUtils.setEasyImage(this)
        // The privacy setting defaults to true, so masked name, email and phone are shown unless a
        // false value is stored.
        if (getSharePreSystem(this, "SettingDataPrivacy", true)) {
            tvFullName.text = getShowHideFirstNameLastName()
            tvUserName.text = getShowHideFirstNameLastName()
            tvEmail.text = hideEmailString(getSharePreUser(this, "UserEmail", ""))
            tvPhone.text = hidePhoneString(getSharePreUser(this, "UserPhone", "")).setTextEmptyAddDash()
        }else{
            tvFullName.text = getShowFirstNameLastName()
            tvUserName.text = getShowFirstNameLastName()
            tvEmail.text = getSharePreUser(this, "UserEmail", "")
            tvPhone.text = getSharePreUser(this, "UserPhone", "").setTextEmptyAddDash()
        }
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            //Background work here
            mImage = loadBitmap(getPictureProfileUrl())
            handler.post {
                ivProfile.setImageBitmap(mImage)
            }
        }
        executor.shutdown()

        // The change-password button is hidden for every user type other than "general".
        if (getUserType() != "general") {
            setViewGone(btnChangePass)
        }
    }

    /**
     * Network failures show no message on this screen.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
    }

}
