/*
 * Serves as the shared base for the app's screens, built on LocalizationActivity: three
 * SharedPreferences files hold user, system and login data, and most helpers here read or write
 * them. Around that store it offers intent helpers that pass a Bundle under the "data" key, dialog
 * builders that report back through listener interfaces, input checks that mark EditText errors,
 * Glide image loaders, text masking and formatting, and Gson parsing of API wrapper models. A
 * forced-logout path links the lifecycle to storage. onResume marks the screen active, registers a
 * local receiver for the "kick" action and checks a stored "kick" flag, and onPause undoes both.
 * Either trigger posts a dialog that wipes user data and returns to the splash screen.
 */
package com.renralin.utapao

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.service.APICode
import com.renralin.utapao.ui.SplashScreenActivity
import com.renralin.utapao.ui._model.BlogCate
import com.renralin.utapao.ui._model.BlogDetail
import com.renralin.utapao.ui._model.BookingQue
import com.renralin.utapao.ui._model.BuggageClaim
import com.renralin.utapao.ui._model.CMBlogCate
import com.renralin.utapao.ui._model.CMBlogDetail
import com.renralin.utapao.ui._model.CMBookingQue
import com.renralin.utapao.ui._model.CMBuggageClaim
import com.renralin.utapao.ui._model.CMCountry
import com.renralin.utapao.ui._model.CMExchangeRates
import com.renralin.utapao.ui._model.CMFightInfo
import com.renralin.utapao.ui._model.CMFightInfo2
import com.renralin.utapao.ui._model.CMInformation
import com.renralin.utapao.ui._model.CMLogin
import com.renralin.utapao.ui._model.CMMenuLanguage
import com.renralin.utapao.ui._model.CMModel
import com.renralin.utapao.ui._model.CMMyOneId
import com.renralin.utapao.ui._model.CMNotification
import com.renralin.utapao.ui._model.CMPrivilege
import com.renralin.utapao.ui._model.CMPromotion
import com.renralin.utapao.ui._model.CMSearchAll
import com.renralin.utapao.ui._model.CMShowcase
import com.renralin.utapao.ui._model.CMUserPrefix
import com.renralin.utapao.ui._model.CMWeather
import com.renralin.utapao.ui._model.Country
import com.renralin.utapao.ui._model.ErrorMessage
import com.renralin.utapao.ui._model.ErrorResponse
import com.renralin.utapao.ui._model.ExchangeRates
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.ui._model.Information
import com.renralin.utapao.ui._model.Login
import com.renralin.utapao.ui._model.MenuLanguage
import com.renralin.utapao.ui._model.MyOneId
import com.renralin.utapao.ui._model.Notification
import com.renralin.utapao.ui._model.Privilege
import com.renralin.utapao.ui._model.Promotion
import com.renralin.utapao.ui._model.RememberLogin
import com.renralin.utapao.ui._model.SearchAll
import com.renralin.utapao.ui._model.Showcase
import com.renralin.utapao.ui._model.UserPrefix
import com.renralin.utapao.ui._model.Weather
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.activity.ShowPictureNoAniActivity
import com.renralin.utapao.utils.activity.ShowPictureNoAniProfileActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnDialogFullCallbackListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.localization.LocalizationActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaredrummler.android.device.DeviceName

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlin.system.exitProcess
import kotlin.text.Charsets

import okhttp3.Credentials

import org.apache.maven.artifact.versioning.DefaultArtifactVersion
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

open class BaseActivity : LocalizationActivity() {
    /**
     * Cached handle to the "prefs_user" file. Every user helper reassigns it just before using it,
     * so it never carries state between calls.
     */
    private var sharePreUser: SharedPreferences? = null
    /**
     * Cached handle to "prefs_system". The helpers reassign it on each call, but getDeviceModel
     * reads it directly, so a system helper must have run on this instance before that callback
     * fires.
     */
    private var sharePreSystem: SharedPreferences? = null
    /**
     * Cached handle to "prefs_login", which holds only the remembered-PIN list in this class.
     */
    private var sharePreLogin: SharedPreferences? = null

    /**
     * Reacts only to intents whose action is "kick". It receives them only while registered, that
     * is, between onResume and onPause, so only the resumed screen shows the logout dialog.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "kick")
                showDialogAlertForceLogout()
        }
    }

    /**
     * setStatusBarTransparent runs here, before a subclass's own onCreate body continues after its
     * super call, so the window flags are set before that screen inflates its layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTransparent()
        APICode.newInstance(this)
    }

    // SharePRE
    fun setSharePreUser(context: Context, key: String, value: String) {
        // Mode 0 is the private mode. getSharedPreferences returns one instance per file name
        // within the process, so every helper shares the same store. apply updates memory at once
        // and writes to disk in the background, so a read made right after sees the new value.
        sharePreUser = context.getSharedPreferences("prefs_user", 0)
        sharePreUser!!.edit().putString(key, value).apply()
    }

    fun getSharePreUser(context: Context, key: String, def: String): String {
        sharePreUser = context.getSharedPreferences("prefs_user", 0)
        // A missing key yields def. A key written with another type, for example by the Boolean
        // setter, makes getString throw ClassCastException, so each key must keep one type across
        // all callers.
        return sharePreUser!!.getString(key, def)!!
    }

    fun setSharePreUser(context: Context, key: String, value: Boolean) {
        sharePreUser = context.getSharedPreferences("prefs_user", 0)
        sharePreUser!!.edit().putBoolean(key, value).apply()
    }

    fun getSharePreUser(context: Context, key: String, def: Boolean): Boolean {
        sharePreUser = context.getSharedPreferences("prefs_user", 0)
        return sharePreUser!!.getBoolean(key, def)
    }

    /**
     * Stores the GlideUrl's string form. The stored value comes back only as a String through
     * getSharePreUser.
     */
    fun setSharePreUser(context: Context, key: String, value: GlideUrl) {
        sharePreUser = context.getSharedPreferences("prefs_user", 0)
        sharePreUser!!.edit().putString(key, value.toString()).apply()
    }

    /**
     * Wipes the whole user file, including "isLogin" and "UserJWT", so isLogin() returns false
     * afterwards. This overload uses this activity as the context.
     */
    fun clearSharePreUser() {
        sharePreUser = getSharedPreferences("prefs_user", 0)
        sharePreUser!!.edit().clear().apply()
    }

    fun clearSharePreUser(context: Context) {
        sharePreUser = context.getSharedPreferences("prefs_user", 0)
        sharePreUser!!.edit().clear().apply()
    }

    /**
     * System preferences hold app-wide values that survive logout, such as the language choice,
     * the screen size, the "kick" flag and "isActive"; clearSharePreUser does not touch them.
     */
    fun setSharePreSystem(context: Context, key: String, value: String) {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        sharePreSystem!!.edit().putString(key, value).apply()
    }

    fun getSharePreSystem(context: Context, key: String, def: String): String {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        return sharePreSystem!!.getString(key, def)!!
    }

    fun setSharePreSystem(context: Context, key: String, value: Boolean) {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        sharePreSystem!!.edit().putBoolean(key, value).apply()
    }

    fun getSharePreSystem(context: Context, key: String, def: Boolean): Boolean {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        return sharePreSystem!!.getBoolean(key, def)
    }

    /**
     * Int values use the same file as the String and Boolean overloads, so the same rule of one
     * type per key applies here.
     */
    fun setSharePreSystem(context: Context, key: String, value: Int) {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        sharePreSystem!!.edit().putInt(key, value).apply()
    }

    fun getSharePreSystem(context: Context, key: String, def: Int): Int {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        return sharePreSystem!!.getInt(key, def)
    }

    /**
     * Clears every system key, including the stored language and the "kick" flag.
     */
    fun clearSharePreSystem() {
        sharePreSystem = getSharedPreferences("prefs_system", 0)
        sharePreSystem!!.edit().clear().apply()
    }

    fun clearSharePreSystem(context: Context) {
        sharePreSystem = context.getSharedPreferences("prefs_system", 0)
        sharePreSystem!!.edit().clear().apply()
    }

    /**
     * The login file is separate from the user file, so clearSharePreUser on logout leaves the
     * remembered PINs in place.
     */
    fun setSharePreLogin(context: Context, key: String, value: String) {
        sharePreLogin = context.getSharedPreferences("prefs_login", 0)
        sharePreLogin!!.edit().putString(key, value).apply()
    }

    fun getSharePreLogin(context: Context, key: String, def: String): String {
        sharePreLogin = context.getSharedPreferences("prefs_login", 0)
        return sharePreLogin!!.getString(key, def)!!
    }

    /**
     * Keeps at most one entry per memberId. Existing entries with the same id are removed, then
     * the new one is appended last. For example, the stored list [A1, B1] plus a new A2 becomes
     * [B1, A2].
     */
    fun setRememberPINByUser(context: Context, login: RememberLogin) {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<RememberLogin>>() {
        }.type
        val json = getSharePreLogin(context, "RememberPIN", "")

        // An empty stored string means nothing has been saved yet. The list is created directly
        // because Gson returns null rather than a list for empty input.
        val arrayPasscode = if (TextUtils.isEmpty(json)) {
            ArrayList<RememberLogin>()

        } else {
            gson.fromJson<ArrayList<RememberLogin>>(json, type)
        }

        // Removing through the iterator avoids the ConcurrentModificationException that a removal
        // inside a for-each loop would raise.
        val iterator = arrayPasscode.iterator()
        while (iterator.hasNext()) {
            val mPinCode = iterator.next()
            if (mPinCode.memberId == login.memberId) {
                iterator.remove()
            }
        }
        arrayPasscode.add(login)
        val jsonArrayPasscode = gson.toJson(arrayPasscode)
        //Save the updated ArrayPasscode
        setSharePreLogin(context, "RememberPIN", jsonArrayPasscode)
    }

    /**
     * Replaces the whole stored list with a single entry, so PINs remembered for other members are
     * dropped.
     */
    fun setRememberPIN(context: Context, login: RememberLogin) {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<RememberLogin>>() {
        }.type
        val json = getSharePreLogin(context, "RememberPIN", "")
        val arrayPasscode = ArrayList<RememberLogin>()
        arrayPasscode.add(login)
        val jsonArrayPasscode = gson.toJson(arrayPasscode)
        setSharePreLogin(context, "RememberPIN", jsonArrayPasscode)
    }

    /**
     * Returns the stored entry for memberId, or null when none has been saved.
     */
    fun getRememberPIN(context: Context, memberId: String): RememberLogin? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<RememberLogin>>() {
        }.type
        val json = getSharePreLogin(context, "RememberPIN", "")

        // Same empty-string guard as in setRememberPINByUser, so a first call before any save
        // returns null instead of parsing "".
        val arrayPasscode = if (TextUtils.isEmpty(json)) {
            ArrayList<RememberLogin>()

        } else {
            gson.fromJson<ArrayList<RememberLogin>>(json, type)
        }

        return when {
            arrayPasscode.isEmpty() -> null
            else -> arrayPasscode.firstOrNull { it.memberId == memberId }
        }
    }

    // ActivityForward
    fun openActivity(cls: Class<*>) {
        // Plain start with no extras; the current activity stays on the back stack.
        startActivity(Intent(this@BaseActivity, cls))
    }

    fun openActivityForResult(cls: Class<*>, request: Int) {
        startActivityForResult(Intent(this@BaseActivity, cls), request)
    }

    /**
     * The Bundle goes under the "data" extra, which getBundleFromIntent and getStringFromBundle
     * read on the receiving side.
     */
    fun openActivityWithBundleForResult(cls: Class<*>, bundle: Bundle, request: Int) {
        val intent = Intent(this@BaseActivity, cls)
        intent.putExtra("data", bundle)
        startActivityForResult(intent, request)
    }

    fun openActivityWithBundle(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(this@BaseActivity, cls)
        intent.putExtra("data", bundle)
        startActivity(intent)
    }

    /**
     * CLEAR_TOP removes the activities above the target when the target is already on the stack.
     * finish() then also removes this screen.
     */
    fun openActivityFinish(cls: Class<*>) {
        val intent = Intent(this@BaseActivity, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Starts from the given context but always finishes this activity, whichever activity the
     * context belongs to.
     */
    fun openActivityFinish(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        finish()
    }

    /**
     * NEW_TASK lets a non-Activity context start an activity. Together with CLEAR_TOP it brings
     * back an existing instance of cls and drops the activities above it.
     */
    fun openActivityAndClearStack(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        finish()
    }

    fun openActivityAndClearStack(cls: Class<*>) = openActivityAndClearStack(this, cls)

    fun openActivityFinishWithBundle(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(this@BaseActivity, cls)
        intent.putExtra("data", bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Opens any URI with whatever app handles ACTION_VIEW. With no handler installed,
     * startActivity throws ActivityNotFoundException.
     */
    fun openActivityIntentBrowser(context: Context, isUrlDownload: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(isUrlDownload)
        context.startActivity(intent)
    }

    /**
     * The viewer receives the path under the "url" extra. This overload and the profile variant
     * start from baseContext and keep this activity running.
     */
    fun showPictureActivity(path: String) {
        val intent = Intent(baseContext, ShowPictureNoAniActivity::class.java)
            .putExtra("url", path)
        startActivity(intent)
    }

    fun showPictureProfileActivity(path: String) {
        val intent = Intent(baseContext, ShowPictureNoAniProfileActivity::class.java)
            .putExtra("url", path)
        startActivity(intent)
    }

    // Dialogs

    open fun checkResultStatusCode(strJson: String, listener: OnResultCallbackListener) {
        try {
            val model = Gson().fromJson(strJson, CMModel::class.java)
            when (model.status_code) {
                Configs.CODE_SUCCESS -> listener.onSuccess(model.message)
                Configs.CODE_WARNING -> listener.onWarning(model.message)
                Configs.CODE_ERROR -> listener.onError(model.message)
            }
        } catch (e: Exception) {
            listener.onError(getErrorMessageString(strJson))
            e.printStackTrace()
        }
    }

    /**
     * Both buttons and the close icon dismiss after notifying. Back presses and outside touches
     * are blocked, so onCancel comes only from the cancel or close controls.
     */
    open fun showDialogConfirmQrCode(listener: OnDialogCallbackListener, message: String?, txtBtnLeft: String, txtBtnRight: String) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.window!!.setDimAmount(0.7f)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        tvContent.text = message
        btnSubmit.text = txtBtnRight
        btnCancel.text = txtBtnLeft
        btnSubmit.setOnClickListener {
            listener.onSubmit()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }
        btnClose.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Behaves like showDialogConfirmQrCode: custom button labels, no cancel by back press, and
     * each control notifies the listener before dismissing.
     */
    open fun showDialogConfirm(listener: OnDialogCallbackListener, message: String?, txtBtnLeft: String, txtBtnRight: String) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCancelable(false)
        dialog.window!!.setDimAmount(0.7f)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        tvContent.text = message
        btnSubmit.text = txtBtnRight
        btnCancel.text = txtBtnLeft
        btnSubmit.setOnClickListener {
            listener.onSubmit()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }
        btnClose.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The buttons keep the layout's default labels. The dismiss listener calls onCancel on every
     * dismissal, so a submit runs onSubmit and then onCancel, while back, cancel or close run only
     * onCancel.
     */
    open fun showDialogConfirm(listener: OnDialogCallbackListener, message: String?) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.window!!.setDimAmount(0.7f)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        tvContent.text = message
        btnSubmit.setOnClickListener {
            listener.onSubmit()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { listener.onCancel() }
        dialog.show()
    }

    /*====================== Alert Dialog ======================*/

    open fun showAlertDialog(listener: OnDialogCallbackListener, message: String?, txtBtn: String, isCancelable: Boolean = true): Dialog {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.window!!.setDimAmount(0.7f)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(isCancelable)
        // OnCancelListener fires only for a cancel, not for the dismiss done by the submit button,
        // so onSubmit and onCancel never both run for one close.
        dialog.setOnCancelListener {
            listener.onCancel()
            dialog.dismiss()
        }
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        tvContent.text = message
        btnSubmit.text = txtBtn
        // Hiding cancel and close leaves the submit button as the only control on screen.
        btnCancel.visibility = View.GONE
        btnClose.visibility = View.GONE
        btnSubmit.setOnClickListener {
            listener.onSubmit()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    /**
     * Any dismissal, whether a tap on the card or a back press, finishes this activity through the
     * dismiss listener.
     */
    open fun showDialogAlertFinish(isSuccess: Boolean, message: String?) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }

    /**
     * Any dismissal ends the whole app through exitApp, which finishes the task and kills the
     * process.
     */
    open fun showDialogAlertCloseApp(isSuccess: Boolean, message: String?) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { exitApp(this) }
        // Skips showing while the activity is finishing, when its window may already be going
        // away. The exit then never happens, because dismissal is the only trigger.
        if (!isFinishing)
            dialog.show()
    }

    /**
     * Tapping anywhere on the card closes it; nothing is reported back to the caller.
     */
    open fun showDialogAlert(isSuccess: Boolean, message: String?) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        if (!isFinishing)
            dialog.show()
    }

    /**
     * The dialog is built on the given context, but the isFinishing check is this activity's, not
     * that context's.
     */
    open fun showDialogAlertWithContext(context: Context, isSuccess: Boolean, message: String?) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        if (!isFinishing)
            dialog.show()
    }

    /**
     * On success the sub-message view becomes visible and the dialog closes itself; on failure the
     * sub-message stays hidden and the dialog waits for a tap. Every close path reaches
     * listener.onDismiss.
     */
    open fun showBuggageDialogAlertListener(isSuccess: Boolean, message: String?, subMessage: String?, listener: OnDialogDismissListener) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvSubMessage = dialog.findViewById<TextView>(R.id.tvSubMessage)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
            tvSubMessage.setText(subMessage)
            tvSubMessage.visibility = View.VISIBLE
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { listener.onDismiss() }
        // Exceptions thrown by show are swallowed, so the caller continues even if the dialog
        // cannot appear.
        try {
            if (!isFinishing) {
                dialog.show()
            }
        } catch (ex: Exception) {
        }

        // Only success dialogs auto-close, after 3000 ms in total. onTick ignores its 1000 ms
        // interval, and the dismiss in onFinish still calls listener.onDismiss.
        if (isSuccess) {
            // Close the success dialog automatically
            val dT = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            }
            dT.start()
        }
    }

    /**
     * Same as the baggage variant without a sub-message. A success closes itself after 2000 ms; a
     * failure waits for a tap or back press.
     */
    open fun showDialogAlertListener(isSuccess: Boolean, message: String?, listener: OnDialogDismissListener) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { listener.onDismiss() }
        try {
            if (!isFinishing) {
                dialog.show()
            }
        } catch (ex: Exception) {
        }
        if (isSuccess) {
            // Close the success dialog automatically
            val dT = object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            }
            dT.start()
        }
    }

    /**
     * Returns the dialog so the caller can dismiss it early. There is no auto-close timer, and the
     * dismiss listener still reports each close.
     */
    open fun getDialogAlertListener(isSuccess: Boolean, message: String?, listener: OnDialogDismissListener): Dialog {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        tvContent.text = message
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.error)
        }
        blockCard.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { listener.onDismiss() }
        if (!isFinishing)
            dialog.show()
        return dialog
    }

    /**
     * Pressing OK logs out and returns to the splash screen. The dismiss listener does the same
     * for a back press or any other dismissal.
     */
    fun showDialogBackToSplashClearSP(context: Context, title: String, msg: String) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        dialog.setTitle(title)
        dialog.setMessage(msg)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok)) { dialogInterface, i ->
            dialog.setOnDismissListener(null)
            dialogInterface.dismiss()
            clearSharePreUser(context)
            // Resetting the "kick" flag keeps onResume on the splash screen, or on any later
            // screen, from showing this dialog again.
            setSharePreSystem(context, "kick", false)
            openActivityFinish(context, SplashScreenActivity::class.java)
        }
        dialog.setOnDismissListener {
            clearSharePreUser(context)
            setSharePreSystem(context, "kick", false)
            openActivityFinish(context, SplashScreenActivity::class.java)
        }

        if (!isFinishing)
            dialog.show()
        // The message view is looked up only after show, because AlertDialog builds its views
        // during show; the font then replaces the default typeface.
        val textView = dialog.findViewById<TextView>(android.R.id.message)
        val fontDefault = ResourcesCompat.getFont(context, R.font.sukhumvit_set_text)
        textView!!.typeface = fontDefault
    }

    /**
     * AlertDialog buttons dismiss the dialog themselves, so onSubmit or onCancel is always
     * followed by onDismiss. A back press calls only onDismiss. The negative button exists only
     * when isCancel is true.
     */
    fun showDialogDefaultListener(title: String, msg: String, isCancel: Boolean, listener: OnDialogFullCallbackListener) {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        dialog.setTitle(title)
        dialog.setMessage(msg)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialogInterface, i -> listener.onSubmit() }
        if (isCancel) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no)) { dialogInterface, i -> listener.onCancel() }
        }
        dialog.setOnDismissListener { listener.onDismiss() }

        if (!isFinishing)
            dialog.show()
    }

    // Dialog Loading
    fun loadingDialog(context: Context, isGray: Boolean): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCanceledOnTouchOutside(false)
        // A dim amount of 0 leaves the screen behind undarkened. Only outside touches are blocked;
        // a back press can still cancel it.
        dialog.window!!.setDimAmount(0f)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivLoadingG = dialog.findViewById<ProgressBar>(R.id.ivLoadingG)
        val ivLoadingW = dialog.findViewById<ProgressBar>(R.id.ivLoadingW)
        val tvTextLoading = dialog.findViewById<TextView>(R.id.tvTextLoading)
        if (isGray) {
            setViewVisible(ivLoadingG, true)
            setViewVisible(ivLoadingW, false)
            tvTextLoading.setTextColor(ContextCompat.getColor(context, R.color.txtGrayDark))
        } else {
            setViewVisible(ivLoadingG, false)
            setViewVisible(ivLoadingW, true)
            tvTextLoading.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        return dialog
    }

    // Check Internet Connect
    fun isInternetAvailable(context: Context): Boolean {
        val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conMgr.allNetworkInfo
        for (net in netInfo) {
            if (net.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    // Check Version App
    fun isVersionNameMatch(verConfig: String): Boolean {
        val buildVersion = DefaultArtifactVersion(getVersionApp())
        val lastVersion = DefaultArtifactVersion(verConfig)
        val issue = if (buildVersion < lastVersion) "Version name not match !!" else "Version name is latest version !!"
        isLog("CheckVersion", "buildVersion : $buildVersion, lastVersion : $lastVersion = $issue")
        return buildVersion >= lastVersion
    }

    // Check Login
    fun isLogin(): Boolean {
        return getSharePreUser(this@BaseActivity, "isLogin", false)
    }

    // Check Empty
    fun checkTextIsNotEmptyAlert(strText: String, isSuccess: Boolean, strAlert: String): Boolean {
        return if (strText.isNotEmpty() && strText != "null" && strText != "0") {
            true
        } else {
            showDialogAlert(isSuccess, strAlert)
            false
        }
    }

    @JvmName("checkTextIsNotEmptyAlertOf") fun String.checkTextIsNotEmptyAlert(isSuccess: Boolean, strAlert: String) = checkTextIsNotEmptyAlert(this, isSuccess, strAlert)

    /**
     * Unlike the alert variant, "0" passes here; only null, "" and "null" fail.
     */
    fun checkTextIsNotEmpty(strText: String?): Boolean {
        return strText != null && strText.isNotEmpty() && strText != "null"
    }

    @JvmName("checkTextIsNotEmptyOf") fun String?.checkTextIsNotEmpty() = checkTextIsNotEmpty(this)

    /**
     * Returns false for null or empty input, otherwise the result of the platform email pattern
     * match.
     */
    fun isValidateEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target!!).matches()
        }
    }

    /**
     * Whitespace-only input counts as empty. The error text is the please_enter string followed by
     * the field's hint, and focus moves to the field.
     */
    fun isTextNotEmpty(edt: EditText): Boolean {
        var isCheck = true
        if (edt.text.trim().isEmpty()) {
            edt.error = getString(R.string.please_enter) + edt.hint
            edt.isFocusableInTouchMode
            edt.requestFocus()
            isCheck = false
        }
        return isCheck
    }

    @JvmName("isTextNotEmptyOf") fun EditText.isTextNotEmpty() = isTextNotEmpty(this)

    /**
     * "0" stands for "nothing chosen". The alert names the missing item using the trimmed text of
     * tvAlert.
     */
    fun isTextNotChoose(isValue: String, tvAlert: TextView): Boolean {
        var isCheck = true
        if (isValue == "0") {
            showDialogAlert(false, this.getString(R.string.please_choose) + " " + getTextToTrim(tvAlert))
            isCheck = false
        }
        return isCheck
    }

    @JvmName("isTextNotChooseOf") fun String.isTextNotChoose(tvAlert: TextView) = isTextNotChoose(this, tvAlert)

    /**
     * Empty or whitespace-only text gets the please_enter error. Otherwise the untrimmed length
     * must be at least 9; for example "12345678" gets the format error.
     */
    fun EditText.isCheckEdtPhoneNumber(): Boolean {
        if (text.trim().isNotEmpty()) {
            if (text.length >= 9) {
                return true
            } else {
                setErrorFocusEdiText(this, getString(R.string.phone_number_format))
            }
        } else {
            setErrorFocusEdiText(this, getString(R.string.please_enter) + hint)
        }
        return false
    }

    /**
     * Requires at least 8 characters after trimming. On failure both fields are cleared so the
     * user re-enters the password and its confirmation together.
     */
    fun isPasswordVerify(edt1: EditText, edt2: EditText): Boolean {
        return if (edt1.text.trim().length >= 8) {
            true
        } else {
            edt1.error = getString(R.string.please_new_pass_verify)
            edt1.isFocusableInTouchMode
            edt1.requestFocus()
            edt1.setText("")
            edt2.setText("")
            false
        }
    }

    @JvmName("isPasswordVerifyOf") fun EditText.isPasswordVerify(edt2: EditText) = isPasswordVerify(this, edt2)

    /**
     * Single-field form of the length check; only edt1 is cleared on failure.
     */
    fun isPasswordVerify(edt1: EditText): Boolean {
        return if (edt1.text.trim().length >= 8) {
            true
        } else {
            edt1.error = getString(R.string.please_new_pass_verify)
            edt1.isFocusableInTouchMode
            edt1.requestFocus()
            edt1.setText("")
            false
        }
    }

    /**
     * Compares the trimmed texts, so "abc " and "abc" match. Only the confirmation field gets the
     * error and focus.
     */
    fun isPasswordMatch(edtNewPass: EditText, edtConfirmPass: EditText): Boolean {
        var isCheck = true
        if (edtNewPass.text.toString().trim() != edtConfirmPass.text.toString().trim()) {
            edtConfirmPass.error = getString(R.string.confirm_password_no_match)
            edtConfirmPass.isFocusableInTouchMode
            edtConfirmPass.requestFocus()
            isCheck = false
        }
        return isCheck
    }

    @JvmName("isPasswordMatchOf") fun EditText.isPasswordMatch(edtConfirmPass: EditText) = isPasswordMatch(this, edtConfirmPass)

    // SET IMAGE
    fun setPicGlideReSize(context: Context, file: File, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .override(1080)
            .into(imageView)
    }

    fun setPicGlideReSize(context: Context, file: Int, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .override(1080)
            .into(imageView)
    }

    /**
     * Same as the resized String loader, but shows the thumbnail placeholder while loading.
     */
    fun setPicGlideReSizeThumbnail(context: Context, file: String, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .override(1080)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_thumbnail))
            .into(imageView)
    }

    /**
     * On success the bitmap goes to imageView1, which is shown while imageView2 is hidden; on
     * failure imageView2 is shown instead, so exactly one of the two stays visible.
     */
    fun setImageViewVisibility(file: String, imageView1: ImageView, imageView2: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView1.setImageBitmap(resource)
                    imageView1.visibility = View.VISIBLE
                    imageView2.visibility = View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    imageView1.visibility = View.GONE
                    imageView2.visibility = View.VISIBLE
                }
            })
    }

    fun setPicGlideReSize(context: Context, file: String, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .override(1080)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_gallery))
            .into(imageView)
    }

    /**
     * Skips both the disk and the memory cache, so an image replaced on the server under the same
     * URL is fetched again.
     */
    fun setPicGlideReSizeNoCache(context: Context, file: String, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .override(1080)
            .into(imageView)
    }

    /**
     * Loads raw image bytes with the gallery placeholder and no size override.
     */
    fun setPicGlide(context: Context, file: ByteArray, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_gallery))
            .into(imageView)
    }

    fun setPicGlide(context: Context, file: File, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_gallery))
            .into(imageView)
    }

    fun setPicGlide(context: Context, file: Int, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_gallery))
            .into(imageView)
    }

    fun setPicGlide(context: Context, file: String, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_gallery))
            .into(imageView)
    }

    fun setPicGlide(context: Context, file: GlideUrl, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(file)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_gallery))
            .into(imageView)
    }

    /*
     *  Glide - Profile
     */
    fun setPicGlideProfile(context: Context, url: String, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(url)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.ic_user_circle))
            .error(R.drawable.ic_user_circle)
            .into(imageView)
    }

    fun setPicGlideProfile(context: Context, url: Int, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(url)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.ic_user_circle))
            .error(R.drawable.ic_user_circle)
            .into(imageView)
    }

    fun setPicGlideProfile(context: Context, url: Bitmap, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(url)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.ic_user_circle))
            .error(R.drawable.ic_user_circle)
            .into(imageView)
    }

    fun setPicGlideProfile(context: Context, url: GlideUrl, imageView: ImageView) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(url)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.ic_user_circle))
            .error(R.drawable.ic_user_circle)
            .into(imageView)
    }

    /**
     * Blocks for the whole network round trip, so it must run off the main thread. Returns null on
     * an IOException, and also when BitmapFactory cannot decode the response.
     */
    fun loadBitmap(urlString: String): Bitmap? {
        val url = toUrl(urlString)
        val connection: HttpURLConnection?
        try {
            connection = url!!.openConnection() as HttpURLConnection
            // Sends basic credentials and, in a separate header, the stored JWT, which is an empty
            // string when no user is logged in.
            connection.setRequestProperty("Authorization", Credentials.basic("YOUR_API_USERNAME", "YOUR_API_PASSWORD"))

            connection.setRequestProperty("Authorization-JWT", getSharePreUser(this@BaseActivity, "UserJWT", ""))

            try {
                connection.connect()
                val inputStream = connection.inputStream
                val bufferedInputStream = BufferedInputStream(inputStream)
                // use closes the buffered stream whether or not decoding succeeds.
                return bufferedInputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // The connection is released in finally, after return or exception alike.
                connection.disconnect()
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns null for malformed text instead of throwing.
     */
    fun toUrl(text: String): URL? {
        try {
            return URL(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /*====================== BaseActivity ======================*/

    fun getKeyHash() {
        try {
            val info = this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures
            for (signature in signatures) {
                val md = MessageDigest.getInstance("SHA1")
                md.update(signature.toByteArray())
                val something = java.util.Base64.getEncoder().encodeToString(md.digest())
                Log.d("KeyHash:", something)
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            Log.e("KeyHash:", e1.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("KeyHash:", e.toString())
        }
    }

    /**
     * Takes the language code of the locale returned by getCurrentLanguage.
     */
    fun getLanguageSystem(): String {
        return getCurrentLanguage().language
    }

    /**
     * Property form of getLanguageSystem under its own JVM name.
     */
    @get:JvmName("languageSystemOf") val languageSystem: String get() = getLanguageSystem()

    fun getCountry(): String {
        return getCurrentLanguage().displayCountry
    }

    /**
     * Returns the versionName of the installed package; isVersionNameMatch compares it against a
     * configured value.
     */
    fun getVersionApp(): String {
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        return pInfo.versionName
    }

    /**
     * finishAffinity closes every activity of this task, then exitProcess ends the process, so no
     * code after this call runs.
     */
    fun exitApp(context: Activity) {
        // Exit APP.
        context.finishAffinity()
        exitProcess(0)
    }

    /**
     * Writes only when isBuildDebug returns true. The tag gets the "->>command:" prefix.
     */
    fun isLog(tag: String?, msg: String) {
        if (isBuildDebug())
            Log.e("->>command:$tag", msg)
    }

    fun isLogDebug(tag: String?, msg: String) {
        if (isBuildDebug())
            Log.d("->>command:$tag", msg)
    }

    /**
     * Shows one view and removes the other from layout in a single call.
     */
    fun setViewShow(viewToShow: View, viewToHide: View) {
        viewToShow.visibility = View.VISIBLE
        viewToHide.visibility = View.GONE
    }

    /**
     * Hidden views use GONE, so they take no layout space.
     */
    fun setViewVisible(view: View, isShow: Boolean) {
        if (isShow) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun setViewVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmName("setViewVisibleOf") fun View.setViewVisible() = setViewVisible(this)

    fun setViewGone(view: View) {
        view.visibility = View.GONE
    }

    @JvmName("setViewGoneOf") fun View.setViewGone() = setViewGone(this)

    /**
     * Hidden views use INVISIBLE and keep their layout space, unlike setViewVisible.
     */
    fun setViewInVisible(view: View, isShow: Boolean) {
        if (isShow) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Trims the hint and returns it as a String.
     */
    fun getHintToTrim(tv: TextView): String {
        return tv.hint.trim().toString()
    }

    fun getHintToTrim(edt: EditText): String {
        return edt.hint.trim().toString()
    }

    fun getTextToTrim(tv: TextView): String {
        return tv.text.trim().toString()
    }

    fun getTextToTrim(edt: EditText): String {
        return edt.text.trim().toString()
    }

    fun getTextToTrim(txt: String): String {
        return txt.trim()
    }

    @JvmName("getTextToTrimOf") fun TextView.getTextToTrim() = getTextToTrim(this)

    /**
     * Returns "" when the key is missing or any other exception occurs.
     */
    fun getStringJsonObj(jsonObject: JSONObject, str: String): String {
        return try {
            jsonObject.getString(str)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns false when the key is missing or its value is not a boolean.
     */
    fun getBooleanJsonObj(jsonObject: JSONObject, str: String): Boolean {
        return try {
            jsonObject.getBoolean(str)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A plain substring test for a quoted status_code key; the text is not parsed.
     */
    fun isJsonType(str: String): Boolean {
        return str.contains("\"status_code\"")
    }

    /**
     * The result goes to the parent activity when this one is embedded in it, otherwise to this
     * activity's caller. The Bundle travels under the "data" key, as with the openActivity
     * helpers.
     */
    fun returnBundleRefreshActivityFinish(bundle: Bundle) {
        val returnIntent = Intent()
        returnIntent.putExtra("data", bundle)
        if (parent == null) {
            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            parent.setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }

    /**
     * Like returnBundleRefreshActivityFinish, but leaves this activity open.
     */
    fun returnBundleRefreshActivity(bundle: Bundle) {
        val returnIntent = Intent()
        returnIntent.putExtra("data", bundle)
        if (parent == null) {
            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            parent.setResult(Activity.RESULT_OK, returnIntent)
        }
    }

    /**
     * Reports RESULT_OK with no extras; the caller only learns that it should refresh.
     */
    fun returnRefreshActivity() {
        val returnIntent = Intent()
        if (parent == null) {
            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            parent.setResult(Activity.RESULT_OK, returnIntent)
        }
    }

    fun returnRefreshActivityFinish() {
        val returnIntent = Intent()
        if (parent == null) {
            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            parent.setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }

    /**
     * Returns null when there are no extras or no "data" bundle; the try turns the !! failure into
     * null.
     */
    fun getBundleFromIntent(activity: Activity): Bundle? {
        return try {
            activity.intent.extras!!.getBundle("data")
        } catch (e: Exception) {
            null
        }
    }

    fun getBundleFromIntent(): Bundle? = getBundleFromIntent(this)

    /**
     * Returns "" when the extras, the "data" bundle or the key is missing.
     */
    fun getStringFromBundle(key: String, intent: Intent): String {
        return try {
            intent.extras!!.getBundle("data")!!.getString(key, "")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Requires the current layout to contain tvHeadTitle. Newlines become spaces so the title
     * stays on one line.
     */
    fun setTitleAppBar(str: String) {
        val tvTitle = findViewById<TextView>(R.id.tvHeadTitle)
        tvTitle.text = setTextSlashNToSpace(str)
    }

    /**
     * Reads the title from the bundle's "menuName" entry.
     */
    fun setTitleAppBar(bundle: Bundle) {
        val tvTitle = findViewById<TextView>(R.id.tvHeadTitle)
        tvTitle.text = bundle.getString("menuName")
    }

    fun getTitleAppBar(): String {
        val tvTitle = findViewById<TextView>(R.id.tvHeadTitle)
        return tvTitle.text.toString()
    }

    /**
     * null, "" and the literal "null" all become "-"; any other text is returned unchanged.
     */
    fun setTextEmptyAddDash(txt: String?): String {
        return when {
            txt == null -> "-"
            txt.isEmpty() -> "-"
            txt == "null" -> "-"
            else -> txt
        }
    }

    @JvmName("setTextEmptyAddDashOf") fun String?.setTextEmptyAddDash() = setTextEmptyAddDash(this)

    /**
     * Only an empty string is replaced; "null" and whitespace pass through unchanged.
     */
    fun setTextEmptyToDefault(txt: String, default: String): String {
        return if (txt.isEmpty()) {
            default
        } else {
            txt
        }
    }

    /**
     * Same empty cases as setTextEmptyAddDash, but returns txtDef, which must be non-null whenever
     * txt is empty.
     */
    fun setTextEmptyAddDef(txt: String?, txtDef: String?): String {
        return when {
            txt == null -> txtDef!!
            txt.isEmpty() -> txtDef!!
            txt == "null" -> txtDef!!
            else -> txt
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
     */
    fun setStatusBarColor(color: Int, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    fun setStatusBarColorGray() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_status_bar)
    }

    /**
     * The layout flags let content draw under the status bar, and the translucent flag is cleared
     * so the transparent color shows as set.
     */
    fun setStatusBarTransparent() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Clears the query without submitting it and drops focus, which also lets the keyboard close.
     */
    fun setClearSearchView(searchView: SearchView) {
        searchView.setQuery("", false)
        searchView.clearFocus()
    }

    // Keyboard
    fun Fragment.hideSoftKeyboard() {
        activity?.let { view?.let { it1 -> it.hideKeyboard(it1) } }
    }

    /**
     * Falls back to a new View when nothing has focus, so the call never gets a null view.
     */
    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    @JvmName("hideKeyboardOf") fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

    /**
     * Moves focus to the field, then toggles the soft keyboard with SHOW_FORCED.
     */
    open fun showKeyboardEditextFocus(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Hides the keyboard attached to the window that holds the given view.
     */
    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Json
    fun getJsonFromFileAsset(jsonFile: String): String? {
        val json: String?
        try {
            val inputStream = this.assets.open(jsonFile)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Hands the link to a PDF viewer. NO_HISTORY keeps the viewer off the back stack once the user
     * leaves it.
     */
    fun setIntentViewExport(link: String) {
        val target = Intent(Intent.ACTION_VIEW)
        target.setDataAndType(Uri.parse(link), "application/pdf")
        target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        startActivity(target)
    }

    /**
     * Returns the root content view of this window.
     */
    fun getViewDecor(): View {
        return window.decorView.findViewById(android.R.id.content)
    }

    /*====================== Start DialogForceLogout ======================*/
    // Dialog เฝ้าระวังผู้ใช้งาน
    private fun showDialogAlertForceLogout() {
        // Posting to the main looper builds the dialog on the UI thread and after the current
        // callback returns, whether the receiver or onResume asked for it.
        val mainLooper = Handler(Looper.getMainLooper())
        mainLooper.post {
            // UI thread here
            val context = getViewDecor().context
            // Title and text come from system preferences; either is shown as empty when it was
            // never stored.
            showDialogBackToSplashClearSP(
                context,
                getSharePreSystem(context, "NoticeKickTitle", ""),
                getSharePreSystem(context, "NoticeKickContent", "")
            )
        }
    }

    /**
     * "isActive" is true from onResume until onPause.
     */
    private fun saveActive() {
        setSharePreSystem(this@BaseActivity, "isActive", true)
    }

    private fun saveUnActive() {
        setSharePreSystem(this@BaseActivity, "isActive", false)
    }

    /*====================== End ======================*/

    // set Error
    fun setErrorFocusEdiText(edt: EditText, txt: String) {
        edt.error = txt
        edt.isFocusableInTouchMode
        edt.requestFocus()
    }

    // get VersionOS >>> Version Device
    open fun getVersionOS(): String {
        return try {
            Build.VERSION.RELEASE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Get Device name
    open fun getDeviceModel() {
        DeviceName.with(this@BaseActivity).request { info, error ->
            val manufacturer = info.manufacturer
            val name = info.marketName
            val model = info.model
            val codename = info.codename
            val deviceName = info.name

            sharePreSystem!!.edit().putString("DeviceModel", "").apply()
            sharePreSystem!!.edit().putString("DeviceModel", "$manufacturer $deviceName").apply()
        }
    }

    // Hide the view while scrolling down, show it again while scrolling up
    fun setHideFabOnScroll(view: View, scrollView: NestedScrollView) {
        val scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_up)
        val scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down)
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && view.visibility == View.VISIBLE) {
                view.startAnimation(scaleDown)
                setViewVisible(view, false)
            } else if (scrollY < oldScrollY && view.visibility == View.GONE) {
                view.startAnimation(scaleUp)
                setViewVisible(view, true)
            }
        })
    }

    /**
     * Same hide and show rule for lists: positive dy, meaning content moving up, fades the view
     * out, and negative dy fades it back in.
     */
    fun setHideFabOnScroll(view: View, rvList: RecyclerView) {
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_real)
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_real)
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && view.visibility == View.VISIBLE) {
                    view.startAnimation(fadeOut)
                    setViewVisible(view, false)
                } else if (dy < 0 && view.visibility == View.GONE) {
                    view.startAnimation(fadeIn)
                    setViewVisible(view, true)
                }
            }
        })
    }

    /**
     * Resolves a color resource id to its color value.
     */
    fun getColors(color: Int): Int {
        return ContextCompat.getColor(baseContext, color)
    }

    /**
     * Both URL getters read values stored elsewhere in system preferences and return "" until they
     * are set.
     */
    fun getUrlIndoorMap(context: Context): String {
        return getSharePreSystem(context, "URL_MAP_INDOOR", "")
    }

    fun getUrlPicFacebook(context: Context): String {
        return getSharePreSystem(context, "URL_PROFILE_PIC_FB", "")
    }

    // Get Height Resolution
    fun getScreenSize(view: View) {
        try {
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                setSharePreSystem(this@BaseActivity, "ScreenWidth", view.measuredWidth.toString())
                setSharePreSystem(this@BaseActivity, "ScreenHeight", view.measuredHeight.toString())
                isLog("ScreenWidthHeight", view.measuredWidth.toString() + "x" + view.measuredHeight)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int,
                                                right: Int, bottom: Int, oldLeft: Int,
                                                oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so later layout changes don't
                        // overwrite the stored size.
                        view.removeOnLayoutChangeListener(this)
                        setSharePreSystem(this@BaseActivity, "ScreenWidth", view.measuredWidth.toString())
                        setSharePreSystem(this@BaseActivity, "ScreenHeight", view.measuredHeight.toString())
                        isLog("ScreenWidthHeight", view.measuredWidth.toString() + "x" + view.measuredHeight)
                    }
                })
            }
        }
        catch (ex: Exception) {
        }
    }

    /**
     * Returns "2400" until getScreenSize has stored a value; the width getter below likewise
     * defaults to "1080".
     */
    fun getScreenHeight(): String {
        return getSharePreSystem(this@BaseActivity, "ScreenHeight", "2400")
    }

    // Get Width Resolution
    fun getScreenWidth(): String {
        return getSharePreSystem(this@BaseActivity, "ScreenWidth", "1080")
    }

    /**
     * Zero-pads both parts; for example 9 and 5 give "09:05".
     */
    fun convTimeHmToHhMm(h: Int, m: Int): String {
        return String.format("%02d:%02d", h, m)
    }

    /**
     * Hours are dropped from the output. For example, 3725 seconds gives s = 5 and m = 62 % 60 =
     * 2, so the result is "02:05".
     */
    fun convTimeSecToMmSsFormat1(seconds: Long): String {
        val s = seconds % 60
        val m = seconds / 60 % 60
        val h = seconds / (60 * 60) % 24
        return String.format("%02d:%02d", m, s)
    }

    /**
     * Whole minutes come back unpadded with no seconds part; for example 120 gives "2". Otherwise
     * both parts are padded: 3725 gives minute 125 / 60 = 2 and second 5, so "02:05".
     */
    fun convTimeSecToMmSsFormat2(defaultTime: Int): String {
        val minute = defaultTime % 3600 / 60
        val second = defaultTime % 60
        return if (second == 0) {
            "$minute"
        } else {
            String.format("%02d:%02d", minute, second)
        }
    }

    /**
     * Subscription completes asynchronously. Only a failure is shown, as a short toast naming the
     * topic.
     */
    fun setSubScribeToTopicFirebase(topic: String) {
        Firebase.messaging.subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val toast = Toast.makeText(this@BaseActivity, "Failed!! SubScribeFirebase(topic: $topic)", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
    }

    fun setUnSubScribeToTopicFirebase(topic: String) {
        Firebase.messaging.unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val toast = Toast.makeText(this@BaseActivity, "Failed!! UnSubScribeFirebase(topic: $topic)", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
    }

    /**
     * Converts with the display density and truncates toward zero; for example 16 dp at density
     * 2.0 gives 32 px.
     */
    fun convertDpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    /**
     * Arguments are in dp. The view's layoutParams must be MarginLayoutParams, otherwise the cast
     * throws ClassCastException.
     */
    fun setViewMargins(context: Context, view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        (params as ViewGroup.MarginLayoutParams).setMargins(convertDpToPx(context, left), convertDpToPx(context, top), convertDpToPx(context, right), convertDpToPx(context, bottom))
        view.layoutParams = params
    }

    fun setBackgroundColor(context: Context, view: View, color: Int) {
        view.setBackgroundColor(ContextCompat.getColor(context, color))
    }

/*====================== CallParseModel ======================*/

    fun getFlightInfoModel(strJson: String): List<FlightInfo> {
        val model = Gson().fromJson(strJson, CMFightInfo::class.java)
        return model.data
    }

    /**
     * The wrapper's data holds JSON values that are parsed again one by one. Only the first
     * becomes a FlightInfo, and an empty data list throws.
     */
    fun getFlightInfoModel2(strJson: String): List<FlightInfo> {
        val model = Gson().fromJson(strJson, CMFightInfo2::class.java)
        val listFlightInfo = ArrayList<FlightInfo>()
        listFlightInfo.add(Gson().fromJson(model.data[0], FlightInfo::class.java))
        return listFlightInfo
    }

    fun getExRatesModel(strJson: String): List<ExchangeRates> {
        val model = Gson().fromJson(strJson, CMExchangeRates::class.java)
        return model.data
    }

    fun getBlogCateModel(strJson: String): List<BlogCate> {
        val model = Gson().fromJson(strJson, CMBlogCate::class.java)
        return model.data
    }

    fun getBlogDetailModel(strJson: String): List<BlogDetail> {
        val model = Gson().fromJson(strJson, CMBlogDetail::class.java)
        return model.data
    }

    fun getPrefixNameModel(strJson: String): List<UserPrefix> {
        val model = Gson().fromJson(strJson, CMUserPrefix::class.java)
        return model.data
    }

    fun getPromotionModel(strJson: String): List<Promotion> {
        val model = Gson().fromJson(strJson, CMPromotion::class.java)
        return model.data
    }

    fun getPrivilegeModel(strJson: String): List<Privilege> {
        val model = Gson().fromJson(strJson, CMPrivilege::class.java)
        return model.data
    }

    fun getBookingQueModel(strJson: String): List<BookingQue> {
        val model = Gson().fromJson(strJson, CMBookingQue::class.java)
        return model.data
    }

    fun getWeatherModel(strJson: String): Weather {
        val model = Gson().fromJson(strJson, CMWeather::class.java)
        return model.data
    }

    fun getLoginModel(strJson: String): Login {
        val model = Gson().fromJson(strJson, CMLogin::class.java)
        return model.data
    }

    fun getShowcaseModel(strJson: String): Showcase {
        val model = Gson().fromJson(strJson, CMShowcase::class.java)
        return model.data
    }

    fun getSearchAllModel(strJson: String): List<SearchAll> {
        val model = Gson().fromJson(strJson, CMSearchAll::class.java)
        return model.data
    }

    fun getMyOneIDModel(strJson: String): MyOneId {
        val model = Gson().fromJson(strJson, CMMyOneId::class.java)
        return model.data
    }

    @JvmName("getMyOneIDModelOf") fun String.getMyOneIDModel() = getMyOneIDModel(this)

    /**
     * Returns only the first claim; an empty data list throws.
     */
    fun getBuggageClaimModel(strJson: String): BuggageClaim {
        val model = Gson().fromJson(strJson, CMBuggageClaim::class.java)
        return model.data[0]
    }

    fun getNotificationModel(strJson: String): List<Notification> {
        val model = Gson().fromJson(strJson, CMNotification::class.java)
        return model.data
    }

    fun getInformationModel(strJson: String): Information {
        val model = Gson().fromJson(strJson, CMInformation::class.java)
        return model.data
    }

    fun getCountryModel(strJson: String): ArrayList<Country> {
        val model = Gson().fromJson(strJson, CMCountry::class.java)
        return model.data
    }

    fun getLanguageModel(strJson: String): ArrayList<MenuLanguage> {
        val model = Gson().fromJson(strJson, CMMenuLanguage::class.java)
        return model.data
    }

    /**
     * Always stores the raw JSON. A language is chosen only when none is stored yet: first the
     * entry whose short name matches the device locale, otherwise the entry marked as default.
     */
    fun setLanguageModel(strJson: String) {
        setSharePreSystem(this@BaseActivity, "JsonLanguage", strJson)
        // Set Default language
        if (getLanguageID().isEmpty()) {
            val model = getLanguageModel(strJson)
            // The loop does not stop at a match, so if several entries match the device language,
            // the last one is selected.
            for (i in model.indices) {
                if (model[i].lang_short_name.lowercase() == Locale.getDefault().language) {
                    setLanguageDataSelect(model[i])
                    setLanguage(getLanguageShortName())
                }
            }
            // Default Language
            if (getLanguageID().isEmpty()) {
                for (i in model.indices) {
                    if (model[i].lang_default == "1") {
                        setLanguageDataSelect(model[i])
                        setLanguage(getLanguageShortName())
                    }
                }
            }
        }
    }

    /**
     * Stores the id, the full name and the lowercased short name; the current locale is only
     * logged.
     */
    fun setLanguageDataSelect(model: MenuLanguage) {
        val currentLocale = Locale.getDefault()
        val beforeLocale = currentLocale.language
        isLog("language-before", beforeLocale)
        isLog("language-select", model.lang_short_name.lowercase())
        setSharePreSystem(this@BaseActivity, "isLangID", model.lang_id)
        setSharePreSystem(this@BaseActivity, "isLangFullName", model.lang_name)
        setSharePreSystem(this@BaseActivity, "isLangShortName", model.lang_short_name.lowercase())
    }

    fun getLanguageID(): String {
        return getSharePreSystem(this@BaseActivity, "isLangID", "")
    }

    fun getLanguageFullName(): String {
        return getSharePreSystem(this@BaseActivity, "isLangFullName", "")
    }

    fun getLanguageShortName(): String {
        return getSharePreSystem(this@BaseActivity, "isLangShortName", "")
    }

    // Json
    fun checkAndSetShowcaseJson(strJson: String): Boolean {
        val json = getSharePreSystem(this@BaseActivity, "JsonShowcase", "")
        if (json == strJson) {
            return false
        } else {
            setSharePreSystem(this@BaseActivity, "JsonShowcase", strJson)
            return true
        }
    }

    /**
     * Stores the login profile into user preferences and sets "isLogin". The try blocks let a
     * failure on the token or the identification leave the other fields still saved.
     */
    fun setLoginData(context: Context, strJson: String) {
        val model = Gson().fromJson(strJson, CMLogin::class.java)
        val loginData = model.data
        setSharePreUser(context, "isLogin", true)
        try {
            setSharePreUser(context, "UserJWT", model.jwt)
        }catch (ex: Exception) { }
        try {
            setSharePreUser(context, "UserIdentification", loginData.identification)
        }catch (ex: Exception) { }
        setSharePreUser(context, "UserID", loginData.user_id)
        setSharePreUser(context, "UserName", loginData.username)
        setSharePreUser(context, "UserFirstName", loginData.name)
        setSharePreUser(context, "UserSurname", loginData.surname)
        setSharePreUser(context, "UserPhone", loginData.phone)
        setSharePreUser(context, "UserSex", loginData.sex)
        setSharePreUser(context, "UserTitleID", loginData.title_id)
        setSharePreUser(context, "UserTitleName", loginData.title_name)
        setSharePreUser(context, "UserEmail", loginData.email)
        setSharePreUser(context, "UserImage", loginData.profile_img)
        setSharePreUser(context, "UserType", loginData.login_type)
    }

    /**
     * Differs from setLoginData: "UserSex" is not written, and "UserType" is set to "general" only
     * when login_type is null. Otherwise UserType keeps whatever value it already had.
     */
    fun setLoginDataOTP(context: Context, strJson: String) {
        val model = Gson().fromJson(strJson, CMLogin::class.java)
        val loginData = model.data
        setSharePreUser(context, "isLogin", true)
        try {
            setSharePreUser(context, "UserJWT", model.jwt)
        }catch (ex: Exception) { }
        try {
            setSharePreUser(context, "UserIdentification", loginData.identification)
        }catch (ex: Exception) { }
        setSharePreUser(context, "UserID", loginData.user_id)
        setSharePreUser(context, "UserName", loginData.username)
        setSharePreUser(context, "UserFirstName", loginData.name)
        setSharePreUser(context, "UserSurname", loginData.surname)
        setSharePreUser(context, "UserPhone", loginData.phone)
        setSharePreUser(context, "UserTitleID", loginData.title_id)
        setSharePreUser(context, "UserTitleName", loginData.title_name)
        setSharePreUser(context, "UserEmail", loginData.email)
        setSharePreUser(context, "UserImage", loginData.profile_img)

        loginData.login_type ?: run {
            setSharePreUser(context, "UserType", "general")
        }
    }

    /**
     * Returns "" when no login has stored a type.
     */
    fun getUserType(): String {
        return getSharePreUser(this@BaseActivity, "UserType", "")
    }

    fun getPictureProfileUrl(): String {
        return getSharePreUser(this@BaseActivity, "UserImage", "")
    }

    /**
     * Joins the hi_comma string and the stored first name with no separator added.
     */
    fun getShowNameHome(context: Context): String {
        return context.getString(R.string.hi_comma) + getSharePreUser(this@BaseActivity, "UserFirstName", "")
    }

    /**
     * Joins title, first name and surname with single spaces; missing parts leave the spaces in
     * place.
     */
    fun getShowNameProfile(): String {
        return getSharePreUser(this@BaseActivity, "UserTitleName", "") + " " +
                getSharePreUser(this@BaseActivity, "UserFirstName", "") + " " +
                getSharePreUser(this@BaseActivity, "UserSurname", "")
    }

    fun getShowFirstNameLastName(): String {
        return getSharePreUser(this@BaseActivity, "UserFirstName", "") + " " +
                getSharePreUser(this@BaseActivity, "UserSurname", "")
    }

    /**
     * Masks the first name and the surname separately with hideNameString.
     */
    fun getShowHideFirstNameLastName(): String {
        return hideNameString(getSharePreUser(this@BaseActivity, "UserFirstName", "")) + " " +
                hideNameString(getSharePreUser(this@BaseActivity, "UserSurname", ""))
    }

    /**
     * Keeps the first three characters and replaces the rest with one star each; for example
     * "abcdefg" becomes "abc****". Strings shorter than 4 characters are returned unchanged.
     */
    fun hideNameString(stringReplace: String): String {
        if (TextUtils.isEmpty(stringReplace) || stringReplace.length < 4) {
            return stringReplace
        }
        val count = stringReplace.length - 3
        var display = stringReplace.substring(0, 3)
        val stringBuilder = StringBuilder()
        for (i in 1..count) {
            stringBuilder.append("*")
        }
        display += stringBuilder.toString()
        return display
    }

    /**
     * Keeps the last four characters; for example "1234567890" gives count 6, so the result is
     * "******7890". Strings shorter than 4 characters are returned unchanged.
     */
    fun hideIdentityString(stringReplace: String): String {
        if (TextUtils.isEmpty(stringReplace) || stringReplace.length < 4) {
            return stringReplace
        }
        val count = stringReplace.length - 4
        val display = stringReplace.substring(count)
        val stringBuilder = StringBuilder()
        for (i in 1..count) {
            stringBuilder.append("*")
        }
        return stringBuilder.toString() + display
    }

    /**
     * Replaces characters 3 to 5 with three stars and keeps the length; for example "0812345678"
     * becomes "081***5678". Strings shorter than 9 characters are returned unchanged.
     */
    fun hidePhoneString(stringReplace: String): String {
        if (TextUtils.isEmpty(stringReplace) || stringReplace.length < 9) {
            return stringReplace
        }
        val display0 = stringReplace.substring(0, 3)
        val display1 = stringReplace.substring(6)
        val stringBuilder = StringBuilder()
        for (i in 1..3) {
            stringBuilder.append("*")
        }
        return display0 + stringBuilder.toString() + display1
    }

    fun hideEmailString(stringReplace: String): String {
        if (TextUtils.isEmpty(stringReplace)) {
            return stringReplace
        }
        var user = stringReplace.substring(0, stringReplace.indexOf("@"))
        if (user.length > 3) {
            val count = user.length - 3
            val show = user.substring(0, 3)
            val stringBuilder = StringBuilder()
            for (i in 1..count) {
                stringBuilder.append("*")
            }
            user = show + stringBuilder.toString()
        }
        user += "@"

        // domain starts at "@", so lengthMain counts the "@" too, and countMain = lengthMain - 1
        // stars replace just the name. countEx stars cover everything after the first dot,
        // including any later dots.
        var domain = stringReplace.substring(stringReplace.indexOf("@"))
        val lengthMain = domain.substring(0, domain.indexOf(".")).length
        val countMain = lengthMain - 1
        val mainBuilder = StringBuilder()
        for (i in 1..countMain) {
            mainBuilder.append("*")
        }
        mainBuilder.append(".")

        val countEx = domain.length - (lengthMain + 1)
        for (i in 1..countEx) {
            mainBuilder.append("*")
        }
        domain = mainBuilder.toString()

        return user + domain
    }

    /**
     * Tries the nested ErrorResponse shape first, then the flat ErrorMessage shape, and finally
     * the exception's own message. Any exception, including a missing nested field, moves on to
     * the next shape.
     */
    private fun getErrorMessageString(strJson: String): String {
        return try {
            val gsonError = Gson()
            val model = gsonError.fromJson(strJson, ErrorResponse::class.java)
            model.message.message
        } catch (ex: Exception) {
            try {
                Gson().fromJson(strJson, ErrorMessage::class.java).message
            }catch (e: Exception) {
                val message = e.message ?: e.printStackTrace()
                e.printStackTrace()
                message
            }
        }.toString()
    }

    /**
     * Shows the error dialog using the same three-step fallback as getErrorMessageString.
     */
    fun showErrorMessage(strJson: String) {
        try {
            val gsonError = Gson()
            val model = gsonError.fromJson(strJson, ErrorResponse::class.java)
            showDialogAlert(false, model.message.message)
        } catch (ex: Exception) {
            try {
                showDialogAlert(false, Gson().fromJson(strJson, ErrorMessage::class.java).message)
            } catch (e: Exception) {
                showDialogAlert(false, e.message ?: e.printStackTrace().toString())
                e.printStackTrace()
            }
        }
    }

    // Wipe character <p></p>
    fun setClearParagraphStringToArray(txtDummy: String): List<String> {
        var txt1 = txtDummy
        var txt2 = ""
        var txt3 = ""
        try {
            val selectTxt = txtDummy.substring(0, txtDummy.indexOf("</p>"))

            val first = selectTxt.replace("<p>", "")
            val selectTxt2 = txtDummy.substring(txtDummy.indexOf("</p>"))
            val selectTxt3 = selectTxt2.substring(4, selectTxt2.length)
            val selectTxt4 = selectTxt3.substring(0, selectTxt3.indexOf("</p>"))
            val second = selectTxt4.replace("<p>", "")
            val selectTxt5 = selectTxt3.substring(selectTxt3.indexOf("</p>"))
            val selectTxt6 = selectTxt5.substring(4, selectTxt5.length)
            val selectTxt7 = selectTxt6.substring(0, selectTxt6.indexOf("</p>"))
            txt3 = selectTxt7.replace("<p>", "")
            // Only take the parts once all three paragraphs were found
            txt1 = first
            txt2 = second
        }
        catch (ex: Exception) {
        }
        return listOf(txt1, txt2, txt3)
    }

    // Wipe character \n
    fun setTextSlashNToSpace(text: String): String {
        return text.replace("\n", " ")
    }

    // Replace character \n to BR
    fun setTextNToBr(text: String): String {
        return text.replace("\n", "<br>").replace("\n", "<br/>")
    }

    // Replace character BR to \n
    fun setTextBrToN(text: String): String {
        return text.replace("<br>", "\n").replace("<br/>", "\n")
    }

    // Set Signature BY Base64
    fun setSignatureByBase64(signature: String, mSignaturePad: SignaturePad) {
        val ex = signature.indexOf(',')
        val base = signature.substring(ex + 1)
        val decodedString = android.util.Base64.decode(base, android.util.Base64.DEFAULT)
        val bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (bm != null) {
            mSignaturePad.signatureBitmap = bm
        }
    }

    // Set Signature BY Base64
    fun setSignatureByBase64(signature: String, imageView: ImageView?) {
        val ex = signature.indexOf(',')
        val base = signature.substring(ex + 1)
        val decodedString = android.util.Base64.decode(base, android.util.Base64.DEFAULT)
        Glide.with(this)
            .load(decodedString)
            .into(imageView!!)
    }

    // Subscribe Firebase
    fun setSubScribeFirebase() {
        val isCheck = getSharePreSystem(applicationContext, "isUtpLogin", "")
        if (isCheck.isNotEmpty()) {
            if(isCheck != isLogin().toString()) {
                if (isLogin()) {
                    setSharePreSystem(applicationContext, "isUtpLogin", "true")
                    setSubScribeToTopicFirebase("utp_all")
                    setUnSubScribeToTopicFirebase("utp_guest")
                    setSubScribeToTopicFirebase("utp_member")
                    isLog("FirebaseSubScribe: ", "Member")
                } else {
                    setSharePreSystem(applicationContext, "isUtpLogin", "false")
                    setSubScribeToTopicFirebase("utp_all")
                    setSubScribeToTopicFirebase("utp_guest")
                    setUnSubScribeToTopicFirebase("utp_member")
                    isLog("FirebaseSubScribe", "Guest")
                }
            }
        } else {
            setSharePreSystem(applicationContext, "isUtpLogin", "false")
            setSubScribeToTopicFirebase("utp_all")
            setSubScribeToTopicFirebase("utp_guest")
            setUnSubScribeToTopicFirebase("utp_member")
            isLog("FirebaseSubScribe", "First-Guest")
        }
    }

    // Get MenuID from ScrTypeID
    fun checkMenuIDFromScrTypeID(src_type_id: String): String {
        val menuID = when (src_type_id) {
            "tourist" ->  "14"
            "dinning" ->  "4"
            "shop" ->  "4"
            "service" ->  "10"
            "transports" ->  "13"
            "vatrefund" ->  "11"
            "lounge" ->  "12"
            else -> ""
        }
        return menuID
    }

    /**
     * Not cancelable by back press or outside touch; all three buttons only dismiss, and nothing
     * is reported back. The content is parsed as HTML.
     */
    fun showDialogTermsAndConditionsMenu(title: String, content: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_terms_conditions)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTermsTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvTermsContent)

        tvTitle.text = title
        // The flag-taking fromHtml exists from Android N; older versions use the single-argument
        // form.
        tvContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(content)
        }

        val btnClose = dialog.findViewById<ImageView>(R.id.btnTermsClose)
        val btnAccept = dialog.findViewById<TextView>(R.id.btnTermsAccept)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnTermsCancel)

        btnClose.onClick { dialog.dismiss() }
        btnAccept.onClick { dialog.dismiss() }
        btnCancel.onClick { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Uses the same layout but sets neither title nor content, so the layout's own texts are
     * shown.
     */
    fun showDialogPrivacyPolicyMenu() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_terms_conditions)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val btnClose = dialog.findViewById<ImageView>(R.id.btnTermsClose)
        val btnAccept = dialog.findViewById<TextView>(R.id.btnTermsAccept)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnTermsCancel)

        btnClose.onClick { dialog.dismiss() }
        btnAccept.onClick { dialog.dismiss() }
        btnCancel.onClick { dialog.dismiss() }

        dialog.show()

    }

    /**
     * The stored "kick" flag covers a kick that arrived while no screen was registered for the
     * broadcast.
     */
    override fun onResume() {
        super.onResume()
        saveActive()
        LocalBroadcastManager.getInstance(this@BaseActivity).registerReceiver(mMessageReceiver, IntentFilter("kick"))
        //check flag
        if (getSharePreSystem(this@BaseActivity, "kick", false)) {
            showDialogAlertForceLogout()
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, so the receiver is never
     * registered twice.
     */
    override fun onPause() {
        super.onPause()
        saveUnActive()
        LocalBroadcastManager.getInstance(this@BaseActivity).unregisterReceiver(mMessageReceiver)
    }

    /*====================== function ======================*/
    fun isBuildDebug(): Boolean {
        return false
    }

}
