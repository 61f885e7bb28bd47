/*
 * Opens one private preferences file with an indexing setter that saves one typed value per call.
 * It also runs blocks on a shared thread pool through doAsync, and uiThread hands results back to
 * the main looper while the receiver is still reachable.
 */
package net.privemex.tapaoar.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private const val PREFS_NAME = "tapaoar_prefs"

/**
 * A null context fails at the !! with a NullPointerException before any file is opened.
 */
fun customPrefs(context: Context?): SharedPreferences =
    context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

@JvmName("contextCustomPrefs")
fun Context.customPrefs(): SharedPreferences = customPrefs(this)

operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    // `is String?` also matches null, so prefs[key] = null goes to putString(key, null); a Double
    // or any other type throws instead.
    when (value) {
        is String? -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    // apply() updates memory at once and writes to disk later; each set call commits its own
    // editor.
    editor.apply()
}

class AsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * Threads are made on demand and reused, and every doAsync call shares them.
 */
private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Runs the task on a background thread; a failure is printed and ends the task.
 */
fun <T> T.doAsync(task: AsyncContext<T>.() -> Unit): Future<Unit> {
    /**
     * Only a weak reference is kept, so a queued task does not keep its receiver alive.
     */
    val context = AsyncContext(WeakReference(this))
    return asyncExecutor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * Runs f on the main thread if the receiver still exists.
 */
fun <T> AsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    // Returns false and posts nothing once the receiver has been garbage-collected.
    val ref = weakRef.get() ?: return false
    mainHandler.post { f(ref) }
    return true
}
