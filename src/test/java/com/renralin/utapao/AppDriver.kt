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
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.register.RegisterOTPActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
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

    /**
     * Clicks [view] as a finger would, once it is dragged into sight and seen to show, and lets the
     * app answer.
     */
    fun click(view: View): AppDriver {
        reach(view)
        seen(view)
        dialogsBeforeClick = ShadowDialog.getShownDialogs().size
        check(view.performClick()) { "nothing listens to clicks on $view" }
        settle(quietMs = 700)
        return this
    }

    /**
     * Drags a finger over [view] from (x0, y0) to (x1, y1): a swipe, or a pull. With [hold] the
     * finger stops before it lifts, so the content does not fling on.
     */
    fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float, quietMs: Long = 1500, hold: Boolean = false) {
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int, time: Long = step * 16L) = view.dispatchTouchEvent(MotionEvent.obtain(
            start, start + time, action, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0
        ))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        if (hold) touch(MotionEvent.ACTION_MOVE, 10, time = 400)
        touch(MotionEvent.ACTION_UP, 10, time = if (hold) 400 else 160)
        settle(quietMs)
    }

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        settle(quietMs = 200)
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position in a list of ${list.adapter?.itemCount}, shown: ${list.isShown}")
    }

    /**
     * [view] dragged wholly into sight as a finger would (a view larger than the room its scrollers
     * give fills that room): each drag moves the innermost scrolling parent that can bring the view
     * inside its bounds, else the innermost one whose shown part the view lies beyond (a collapsed
     * sheet is pulled open by its content's drags). Fails when the view has no size or cannot be
     * brought into sight.
     */
    fun reach(view: View): View {
        val name = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
        check(view.isShown && view.width > 0 && view.height > 0) { "$name has no size or is not shown" }
        val scrollers = generateSequence(view.parent as? View) { it.parent as? View }
            .filter { it is ScrollView || it is HorizontalScrollView || scrolls(it.javaClass) }.toList()
        val stuck = mutableSetOf<View>()
        // A view larger than its smallest scroller, or the screen, is in sight when it fills that room.
        val room = (scrollers + view.rootView).map { it.width to it.height }
        val (width, height) = minOf(view.width, room.minOf { it.first }) to minOf(view.height, room.minOf { it.second })
        // A drag's share of the scroller's size; halved each time a drag (and its fling) went past the view.
        var share = 0.8f
        var last: Pair<Float, Float>? = null
        fun location() = IntArray(2).also { view.getLocationInWindow(it) }
        // Robolectric draws no frames: draw them, as a device would while a scroller's fling goes on.
        fun frames() {
            do {
                val before = location()
                drawn(view.rootView)
                settle(quietMs = 50)
            } while (!before.contentEquals(location()))
        }
        frames()
        repeat(30) {
            val seen = Rect()
            if (view.getGlobalVisibleRect(seen) && seen.width() >= width && seen.height() >= height) return view
            val at = location()
            // The way a scroller's content must move for the view to lie inside [area]: up or left is -1.
            fun way(area: Rect) = (if (at[0] + view.width > area.right) -1f else if (at[0] < area.left) 1f else 0f) to
                (if (at[1] + view.height > area.bottom) -1f else if (at[1] < area.top) 1f else 0f)
            fun Pair<Float, Float>.moves() = first != 0f || second != 0f
            // First the innermost scroller that can bring the view inside its own bounds, else the
            // innermost one whose shown part the view lies beyond.
            val (scroller, move) = (scrollers - stuck).firstNotNullOfOrNull { scroller ->
                val bounds = IntArray(2).also { scroller.getLocationInWindow(it) }
                    .let { Rect(it[0], it[1], it[0] + scroller.width, it[1] + scroller.height) }
                way(bounds).takeIf { (dx, dy) ->
                    dy != 0f && scroller.canScrollVertically(-dy.toInt()) || dx != 0f && scroller.canScrollHorizontally(-dx.toInt())
                }?.let { scroller to it }
            } ?: (scrollers - stuck).firstNotNullOfOrNull { scroller ->
                way(Rect().also { scroller.getGlobalVisibleRect(it) }).takeIf { it.moves() }?.let { scroller to it }
            } ?: throw AssertionError("$name cannot be scrolled into sight")
            val (dx, dy) = move
            last?.let { (lastX, lastY) -> if (lastX * dx < 0 || lastY * dy < 0) share /= 2 }
            last = dx to dy
            val local = Rect().also { scroller.getLocalVisibleRect(it) }
            val (x, y) = local.exactCenterX() to local.exactCenterY()
            // A page stops under the finger; a list flings on, as a finger that lifts while moving leaves it.
            drag(scroller, x, y, x + dx * share * scroller.width, y + dy * share * scroller.height,
                quietMs = 300, hold = scroller !is RecyclerView)
            frames()
            // A scroller that did not move the view is tried again only after another one did.
            if (at.contentEquals(location())) stuck += scroller else stuck.clear()
        }
        throw AssertionError("$name cannot be scrolled into sight")
    }

    /**
     * Fails unless a person sees [view]: its window drawn with and without it (Robolectric's native
     * graphics) differs within the view's bounds.
     */
    fun seen(view: View): View {
        val root = view.rootView
        // Robolectric draws no frames: draw them until the window stops changing (an entrance
        // animation ends), as a person sees it.
        var with = drawn(root)
        for (frame in 1..20) {
            settle(quietMs = 50)
            with = drawn(root).takeUnless { it.contentEquals(with) } ?: break
        }
        val alpha = view.alpha
        view.alpha = 0f
        val without = drawn(root)
        view.alpha = alpha
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val part = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        check(part.intersect(0, 0, root.width, root.height) && (part.top until part.bottom).any { y ->
            (part.left until part.right).any { x -> with[y * root.width + x] != without[y * root.width + x] }
        }) { "${if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id)} shows nothing" }
        return view
    }

    /** The pixels of [root]'s window drawn once, at the time a frame gives its views' animations. */
    private fun drawn(root: View) = IntArray(root.width * root.height).also { pixels ->
        ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let {
            ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis())
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        bitmap.getPixels(pixels, 0, root.width, 0, 0, root.width, root.height)
    }

    /** Whether [type] scrolls its content: androidx's or the support library's ScrollingView. */
    private fun scrolls(type: Class<*>): Boolean =
        type.interfaces.any { it.simpleName == "ScrollingView" } || type.superclass?.let { scrolls(it) } == true

    /** The row at [position] of [list] on a scrolling sheet or screen, dragged into sight. */
    fun reach(list: RecyclerView, position: Int): View = reach(
        list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position in a list of ${list.adapter?.itemCount}")
    )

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
        for (digit in pin) seen(reach(view<View>(keys[digit - '0']))).performClick()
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
