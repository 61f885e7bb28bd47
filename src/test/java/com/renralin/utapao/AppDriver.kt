package com.renralin.utapao

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.register.RegisterOTPActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * Runs the app under Robolectric as a person would: the stand-in server in-process, an activity
 * started from an Intent, the main looper and the network left to settle, and every activity the
 * app starts followed.
 */
class AppDriver {

    val server: StandInServer = StandInServer().start()

    /** The older screens' LocaleHelper sets the JVM's default locale, which outlives the test. */
    private val locale = Locale.getDefault()

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        System.setProperty("standin.server", server.baseUrl)
        // The hosts the older app and the AR code name: this machine's stand-in server instead.
        System.setProperty("oldapp.api", server.baseUrl + "old")
        System.setProperty("oldapp.ar", server.baseUrl.removeSuffix("/"))
        // The wayfinder host the current app's indoor map names.
        System.setProperty("newapp.wayfinder", server.baseUrl)
        // Retrofit delivers callbacks on Android's main thread only when the VM says it is
        // Android's; under Robolectric it would call back on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik")
    }

    /** The activity the app shows now: the last one started that is not finishing. */
    val activity: Activity
        get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing } ?: controllers.last().get()

    /** The dialog on top, if one shows. */
    val dialog: Dialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Starts the app as its launcher icon does. */
    fun launch(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Stores what a login leaves in the app's preferences, for seed user 1001. */
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("prefs_system", 0).edit()
            .putString("URL_API", server.baseUrl + "api/").commit()
        app.getSharedPreferences("prefs_user", 0).edit()
            .putBoolean("isLogin", true)
            .putString("UserID", "1001")
            .putString("UserJWT", server.members.issueJwt("1001"))
            .putString("UserType", "general")
            .commit()
    }

    /** Launches seed user 1001, signed in with a PIN, through the PIN lock onto home. */
    fun reachHome(): MainActivity {
        signIn()
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_user", 0).edit()
            .putString("UserPIN", "246810").commit()
        launch()
        enterPin("246810")
        waitUntil("home") { activity is MainActivity }
        settle()
        return activity as MainActivity
    }

    /** Clicks [view] as a finger would and lets the app answer. */
    fun click(view: View): AppDriver {
        dialogsBeforeClick = ShadowDialog.getShownDialogs().size
        check(view.performClick()) { "nothing listens to clicks on $view" }
        settle(quietMs = 700)
        return this
    }

    /** Drags a finger over [view] from (x0, y0) to (x1, y1): a swipe, or a pull. */
    fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = view.dispatchTouchEvent(MotionEvent.obtain(
            start, start + step * 16L, action, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0
        ))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        settle()
    }

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        settle(quietMs = 200)
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position in a list of ${list.adapter?.itemCount}, shown: ${list.isShown}")
    }

    /**
     * The row at [position] of [list] on a scrolling sheet or screen, dragged into sight as a
     * finger would: the drags first pull a collapsed sheet open, then scroll its content.
     */
    fun reach(list: RecyclerView, position: Int): View {
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position in a list of ${list.adapter?.itemCount}")
        val scroll = generateSequence(list.parent) { it.parent }.first { it is NestedScrollView } as NestedScrollView
        repeat(30) {
            val seen = Rect()
            if (row.getGlobalVisibleRect(seen) && seen.height() == row.height) return row
            val shown = Rect().also { scroll.getGlobalVisibleRect(it) }
            val at = IntArray(2).also { row.getLocationInWindow(it) }
            val (from, to) = if (at[1] + row.height > shown.bottom) 0.7f to 0.3f else 0.3f to 0.7f
            drag(scroll, scroll.width / 2f, scroll.height * from, scroll.width / 2f, scroll.height * to)
        }
        throw AssertionError("row $position of the list cannot be scrolled into sight")
    }

    /** Opens the menu sheet of [home] and returns its row named [name], dragged into sight. */
    fun menuRow(home: Activity, name: String): View {
        click(home.findViewById(R.id.btnMenuHome))
        for (list in listOf(R.id.rvListMenu1, R.id.rvListMenu2).map { view<RecyclerView>(it) }) {
            val position = (0 until list.adapter!!.itemCount).firstOrNull {
                list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvMenuName)?.text == name
            }
            if (position != null) return reach(list, position)
        }
        throw AssertionError("no $name in the menu sheet")
    }

    fun <T : View> view(id: Int): T = (dialog?.findViewById(id) ?: activity.findViewById<T>(id))
        ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}")

    /** On the login screen: asks for an OTP for [verified] and waits until the server issued it. */
    fun requestOtp(verified: String): String {
        view<EditText>(R.id.edtUserName).setText(verified)
        click(view(R.id.btnLogin))
        waitUntil("the OTP screen") { activity is RegisterOTPActivity }
        waitUntil("the OTP") { server.lastOtp(verified) != null }
        settle(quietMs = 500)
        return server.lastOtp(verified)!!
    }

    /** On the OTP screen: types [code] and goes on. */
    fun enterOtp(code: String) {
        view<EditText>(R.id.edtOtpP2).setText(code)
        click(view(R.id.blockNext))
        settle()
    }

    /** Presses the digits of [pin] on the PIN pad of the current screen. */
    fun enterPin(pin: String) {
        val keys = listOf(
            R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9
        )
        for (digit in pin) view<View>(keys[digit - '0']).performClick()
        settle()
    }

    fun start(intent: Intent): AppDriver {
        launch(intent)
        settle()
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controllers.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs the main looper, in step with real time, until it has been quiet for [quietMs]. */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 15000) {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(25))
            // Robolectric hands back the last one started first: launch them in the order started.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            if (started.isNotEmpty()) {
                started.filter { it.component?.packageName == app.packageName }.forEach { launch(it) }
                quietSince = System.currentTimeMillis()
                continue
            }
            if (System.currentTimeMillis() - quietSince > quietMs) return
            Thread.sleep(25)
        }
    }

    /** Settles until [condition] holds, or fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on ${activity.javaClass.name}: ${texts()}" }
            settle(quietMs = 100, timeoutMs = 200)
        }
    }

    /** The number of dialogs shown before the last click. */
    private var dialogsBeforeClick = 0

    /**
     * Settles until [text] shows on the current screen or its dialog, or on a dialog shown since the
     * last click that has closed itself (a success note closes after 2 s of the looper's clock, which
     * in a whole-suite run was seen to run ahead of these checks), or fails after a while.
     */
    fun waitForText(text: String) = waitUntil("\"$text\"") {
        texts().contains(text) || ShadowDialog.getShownDialogs().drop(dialogsBeforeClick)
            .any { dialog -> dialog.findViewById<TextView>(R.id.tvContent)?.text?.toString() == text }
    }

    /** The texts shown on the current screen and on the dialogs that show above it. */
    fun texts(): List<String> {
        val views = mutableListOf(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNullTo(views) { it.window?.decorView }
        return views.flatMap { textsOf(it) }
    }

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Writes a PNG of the current screen (and the dialog on top) and returns its file. */
    fun screenshot(file: File): File {
        val root = dialog?.window?.decorView ?: activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() {
        server.stop()
        Locale.setDefault(locale)
    }
}
