/*
 * Startup screen that loads remote settings from Firestore, stores the service URLs and then
 * decides which screen the user lands on. onCreate starts the Firestore read and shows a loading
 * dialog. On a successful read, the code either shows a blocking alert that exits the app, or
 * checks the app version and may offer an update. It then handles a reset-password link, or
 * requests language data through RetrofitClient. Network results come back through the
 * ServiceResponseListener callbacks, told apart by API code, and end in openActivityByCase, which
 * routes by notification extras, login state and stored PIN.
 */
package com.renralin.utapao.ui

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.BuildConfig
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.menu.FlightDetailActivity
import com.renralin.utapao.ui.menu.NotificationActivity
import com.renralin.utapao.ui.profile.ForgotPassActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import com.renralin.utapao.utils.LoadingDialog
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnDialogFullCallbackListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.google.firebase.firestore.FirebaseFirestore

import java.util.Locale
import java.util.UUID

import org.json.JSONObject

class SplashScreenActivity : BaseActivity(), ServiceResponseListener {

    /**
     * Created in onCreate and dismissed at the start of both network result callbacks; being
     * lateinit, it must be assigned before either callback touches it.
     */
    private lateinit var loadingDialog: Dialog
    private val localizationDelegate = LocalizationApplicationDelegate()

    /**
     * Sets the default language to the device locale's language code before wrapping the context,
     * so this screen's resources are resolved through the localization delegate.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Locale.getDefault().language
        localizationDelegate.setDefaultLanguage(newBase, language)
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        setStatusBarTransparent()

        val viewMain = findViewById<ConstraintLayout>(R.id.viewMain)
        getScreenSize(viewMain)

        /*** FireBase Config ***/
        getConfigFirebase()

        // The Firestore request has already been started, but its completion listener runs later,
        // so the dialog is visible while the config loads.
        loadingDialog = LoadingDialog.createLoadingDialog(this@SplashScreenActivity)
        LoadingDialog.show(loadingDialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, not only on creation.
        resetBadgeCounterOfPushMessages()
    }

    private fun resetBadgeCounterOfPushMessages() {
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // All notifications are cancelled only on API 23 and above; on older versions they are
        // left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.cancelAll()
        }
    }

    /*** FirebaseFirestore ***/
    private fun getConfigFirebase() {
        val firebaseFirestore = FirebaseFirestore.getInstance()

        FirebaseFirestore.setLoggingEnabled(false)

        getDeviceModel()
        // demo_prod and debug both read the VersionDemoProd document, while ais and release share
        // VersionProduct; any other flavor falls to the else branch.
        val docValue = when (BuildConfig.FLAVOR) {
            "demo_prod" -> {
                "VersionDemoProd" // ชี้ไปที่ PROD
            }
            "demo_dev" -> {
                "VersionDemoDev" // ชี้ไปที่ DEV
            }
            "debug" -> {
                "VersionDemoProd" // Platform Debug
            }
            "ais", "release" -> {
                "VersionProduct"
            }
            else -> ""
        }

        // Each flavor group has its own document in the AndroidUTapaoConfig collection.
        val docRef = firebaseFirestore.collection("AndroidUTapaoConfig").document(docValue)

        docRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val document = task.result

                // The document must hold the maps ConfigsApp, ServiceUrl and UpdateApp, with
                // isAlertFirst and isForceUpdate stored as booleans; the casts below depend on
                // these types.
                isLog("FireStoreConfigs", "BuildType: ${BuildConfig.FLAVOR} " + document!!.data)

                // ConfigsApp
                val configsApp = document.data!!["ConfigsApp"] as Map<*, *>
                val tempIsAlert = configsApp["isAlertFirst"] as Boolean
                val isAlertText = configsApp["isAlertText"].toString()
                // ServiceUrl
                val serviceUrl = document.data!!["ServiceUrl"] as Map<*, *>
                // toString on a missing key gives the text "null" rather than failing.
                val apiMain = serviceUrl["apiMain"].toString()
                val mapIndoor = serviceUrl["mapIndoor"].toString()
                val profileFb = serviceUrl["profileFB"].toString()
                // UpdateApp
                val updateApp = document.data!!["UpdateApp"] as Map<*, *>
                val tempIsVersion = updateApp["isVersion"].toString()
                val isForceUpdate = updateApp["isForceUpdate"] as Boolean
                val isUrlDownload = updateApp["isDownloadURL"].toString()

                // The URLs are saved before APICode.newInstance runs and before any network call
                // that uses APICode.url.
                setSharePreSystem(this@SplashScreenActivity, "URL_API", apiMain)
                setSharePreSystem(this@SplashScreenActivity, "URL_MAP_INDOOR", mapIndoor)
                setSharePreSystem(this@SplashScreenActivity, "URL_PROFILE_PIC_FB", profileFb)

                /*** apiMain ***/
                APICode.newInstance(this@SplashScreenActivity)

                /*** DeviceToken ***/
                val deviceToken = getSharePreSystem(
                    this@SplashScreenActivity, "DeviceToken", "")
                // A random UUID is generated only when no token is stored, so the same token is
                // kept across launches for as long as the preference remains.
                if (deviceToken.isEmpty()) {
                    setSharePreSystem(
                        this@SplashScreenActivity,
                        "DeviceToken",
                        UUID.randomUUID().toString()
                    )
                }

                // When isAlertFirst is true, the config's text is shown and dismissing it exits
                // the app; the version check and all routing are skipped.
                if (tempIsAlert) {
                    showDialogAlertListener(false, isAlertText,
                        object : OnDialogDismissListener {
                            override fun onDismiss() {
                                exitApp(this@SplashScreenActivity)
                            }
                        })
                } else {
                    checkAppLatestVersion(tempIsVersion, isForceUpdate, isUrlDownload)
                }
            } else {
                // A failed Firestore read shows the close-app dialog with the retry-connection
                // message.
                showDialogAlertCloseApp(
                    false,
                    getString(R.string.try_again_connect_server)
                )
            }
        }
    }

    private fun checkAppLatestVersion(
        tempIsVersion: String,
        isForceUpdate: Boolean,
        isUrlDownload: String
    ) {
        // A matching version continues startup straight away. Otherwise isForceUpdate is passed
        // inverted to the dialog. Submit opens the download URL in a browser and does not continue
        // startup, cancel continues it, and dismiss finishes this screen.
        if (isVersionNameMatch(tempIsVersion)) {
            endCheckConfigs()
        } else {
            val isTitle = getString(R.string.titile_up)
            val isTitleTv = getString(R.string.titile_tv_up)
            showDialogDefaultListener(isTitle, isTitleTv, !isForceUpdate,
                object : OnDialogFullCallbackListener {
                    override fun onSubmit() {
                        openActivityIntentBrowser(this@SplashScreenActivity, isUrlDownload)
                    }

                    override fun onCancel() {
                        endCheckConfigs()
                    }

                    override fun onDismiss() {
                        finish()
                    }
                })
        }
    }

    private fun endCheckConfigs() {
        when {
            // Opened through a link: the token and user_id query parameters are forwarded to
            // ForgotPassActivity in reset-password mode, and the language request is skipped. A
            // missing parameter becomes the text "null".
            intent.data != null -> {
                val uri = intent.data

                val token = uri!!.getQueryParameter("token").toString()
                val userId = uri.getQueryParameter("user_id").toString()

                isLog("scheme_uri", uri.toString())
                isLog("scheme_token", token)
                isLog("scheme_userId", userId)

                val bundle = Bundle()
                bundle.putString("isTitleMenu", getString(R.string.menu_reset_password))
                bundle.putString("isFromMenu", "FromResetPass")
                bundle.putString("token", token)
                bundle.putString("userId", userId)
                openActivityFinishWithBundle(ForgotPassActivity::class.java, bundle)
            }
            else -> {
                getLanguageAPI()
            }
        }
    }

    /**
     * Sends an empty JSON body; the reply arrives in onSuccessResult or onErrorResult with apiCode
     * equal to APICode.getLanguage.
     */
    private fun getLanguageAPI() {
        val jsonObj = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this@SplashScreenActivity, this@SplashScreenActivity,
            jsonObj, APICode.url, APICode.getLanguage, false, "LoadingHide"
        )
    }

    private fun getAutoLoginAPI() {
        val jsonObj = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this@SplashScreenActivity, this@SplashScreenActivity,
            jsonObj, APICode.url, APICode.autoLogin, false, "LoadingHide"
        )
    }

    /**
     * Dispatches on apiCode. Language success stores the language model, then runs auto-login if
     * the user is logged in, or routes directly otherwise. A language warning or error ends with a
     * finishing alert.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        LoadingDialog.dismiss(loadingDialog)
        if (apiCode == APICode.getLanguage) {
            checkResultStatusCode(strJson, object : OnResultCallbackListener {
                override fun onSuccess(msg: String) {
                    setLanguageModel(strJson)
                    if (isLogin()) {
                        getAutoLoginAPI()
                    } else {
                        openActivityByCase()
                    }
                }
                override fun onWarning(msg: String) {
                    showDialogAlertFinish(false, msg)
                }
                override fun onError(msg: String) {
                    showDialogAlertFinish(false, msg)
                }
            })
        } else if (apiCode == APICode.autoLogin) {
            checkResultStatusCode(strJson, object : OnResultCallbackListener {
                override fun onSuccess(msg: String) {
                    openActivityByCase()
                }
                override fun onWarning(msg: String) {
                    // A failed auto-login clears the saved user data and shows a dialog, and
                    // dismissing it opens the login screen.
                    clearSharePreUser()
                    showDialogAlertListener(false, msg,
                        object : OnDialogDismissListener {
                            override fun onDismiss() {
                                openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
                            }
                        })
                }
                // Handled the same way as a warning: saved user data is cleared and the login
                // screen opens after the dialog closes.
                override fun onError(msg: String) {
                    clearSharePreUser()
                    showDialogAlertListener(false, msg,
                        object : OnDialogDismissListener {
                            override fun onDismiss() {
                                openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
                            }
                        })
                }
            })
        }
    }

    /**
     * Any transport failure, from either API, shows the same close-app dialog.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        LoadingDialog.dismiss(loadingDialog)
        showDialogAlertCloseApp(
            false,
            getString(R.string.try_again_connect_server)
        )
    }

    private fun openActivityByCase() {
        var notiDataSystem = ""
        // With no extras, the !! throws and the empty catch leaves the value "". With extras but
        // no such key, the value becomes the text "null".
        try {
            val extra = intent.extras
            notiDataSystem = extra!!.getString("NoticeDataSystem").toString()
        } catch (e: Exception) {
        }

        var notiDataID = ""
        try {
            val extra = intent.extras
            notiDataID = extra!!.getString("NoticeDataID").toString()
        } catch (e: Exception) {
        }

        // Both keys are always written, and cleared to "" when absent, so values from an earlier
        // notification launch do not carry over.
        if (checkTextIsNotEmpty(notiDataSystem)) {
            setSharePreUser(this@SplashScreenActivity, "NoticeDataSystem", notiDataSystem)
        } else {
            setSharePreUser(this@SplashScreenActivity, "NoticeDataSystem", "")
        }

        if (checkTextIsNotEmpty(notiDataID)) {
            setSharePreUser(this@SplashScreenActivity, "NoticeDataID", notiDataID)
        } else {
            setSharePreUser(this@SplashScreenActivity, "NoticeDataID", "")
        }

        // alertflight opens flight detail for the given ID, noti_content opens that notice, and
        // kick sends the user to login. Any other non-empty value matches no branch, so no screen
        // is opened from here.
        if (checkTextIsNotEmpty(notiDataSystem)) {
            when (notiDataSystem) {
                "alertflight" -> { // Alert Flight Depart Time Menu Flight Detail
                    openMyFlightActivity(notiDataID)
                }
                "noti_content" -> { // Noti Content $NOTICE_ID
                    val bundle = Bundle()
                    bundle.putString("isFromMenu", "MenuNoticeFirebase")
                    bundle.putString("isFromID", notiDataID)
                    openActivityFinishWithBundle(NotificationActivity::class.java, bundle)
                }
                "kick" -> { // OpenApp Type Kick To Login
                    openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
                }
            }
        } else {
            // A logged-in user with no stored UserPIN has their user data cleared and is sent to
            // login; with a PIN, they go to the PIN lock screen.
            if (isLogin()) {
                if (getSharePreUser(this@SplashScreenActivity, "UserPIN", "").isEmpty()) {
                    clearSharePreUser()
                    openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
                } else {
                    gotoPINActivity()
                }
            } else {
                openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
            }
        }
    }

    /**
     * Opens the PIN screen in PIN_LOCK mode and then finishes this screen with an explicit finish
     * call.
     */
    private fun gotoPINActivity() {
        val bundle = Bundle()
        bundle.putString("isTitleMenu",  getString(R.string.title_pin))
        bundle.putString("otpType", "PIN_LOCK")
        openActivityWithBundle(RegisterSetupPINActivity::class.java, bundle)
        finish()
    }

    /**
     * Opens flight detail with an empty isFromType and the flight ID taken from the notification.
     */
    private fun openMyFlightActivity(notiDataID: String) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.menu_flight_detail))
        bundle.putString("isFromMenu", "MenuNoticeFirebase")
        bundle.putString("isFromType", "")
        bundle.putString("isFromFlightID", notiDataID)
        openActivityFinishWithBundle(FlightDetailActivity::class.java, bundle)
    }

}
