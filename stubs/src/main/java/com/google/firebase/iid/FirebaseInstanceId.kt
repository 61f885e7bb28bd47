// Stand-in for Firebase Instance ID's FirebaseInstanceId (com.google.firebase.iid): the served
// firebase-iid only talks to Google's servers, so this one gets its token from the stand-in server
// (POST {server}firebase/token {"id"} -> {"token"}, served by standin.server.FirebaseApi). The per-install id and
// the token are kept in the app's SharedPreferences "standin_firebase_iid" (keys "id", "token").
//
// getToken() returns the kept token at once. Without one it fetches it synchronously (on a worker
// thread when called on the main thread, which waits for it), so the older MainActivity's `token!!`
// finds a token on the first start; it returns null only when the server cannot be reached, as the
// real one returns null before registration. A newly fetched token starts the app's
// FirebaseInstanceIdService (action com.google.firebase.INSTANCE_ID_EVENT), whose onTokenRefresh
// then runs. There is one instance per Application, as the host may make a new one.
package com.google.firebase.iid

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.UUID
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

import org.json.JSONObject

import standin.client.StandInHttp

class FirebaseInstanceId private constructor(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val lock = Any()

    val token: String?
        get() {
            prefs.getString(KEY_TOKEN, null)?.let { return it }
            return try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    val fetch = FutureTask { fetchToken() }
                    thread(isDaemon = true, name = "firebase-iid") { fetch.run() }
                    fetch.get(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                } else {
                    fetchToken()
                }
            } catch (e: Exception) {
                Log.w(TAG, "No token: the stand-in server did not give one", e)
                null
            }
        }

    val instanceId: Task<InstanceIdResult>
        get() {
            val source = TaskCompletionSource<InstanceIdResult>()
            thread(isDaemon = true, name = "firebase-iid") {
                try {
                    val result = Result(installationId(), fetchToken())
                    StandInHttp.runOnMainThread { source.setResult(result) }
                } catch (e: Exception) {
                    StandInHttp.runOnMainThread { source.setException(e) }
                }
            }
            return source.task
        }

    /** The kept token, or one fetched from the server now; never on the main thread. */
    internal fun fetchToken(): String {
        synchronized(lock) {
            prefs.getString(KEY_TOKEN, null)?.let { return it }
            val reply = StandInHttp.postJson("firebase/token", JSONObject().put("id", installationId()))
            val token = reply.getString("token")
            prefs.edit().putString(KEY_TOKEN, token).commit()
            notifyTokenRefresh()
            return token
        }
    }

    private fun installationId(): String {
        synchronized(lock) {
            prefs.getString(KEY_ID, null)?.let { return it }
            val id = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_ID, id).commit()
            return id
        }
    }

    private fun notifyTokenRefresh() {
        try {
            context.startService(
                Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT).setPackage(context.packageName))
        } catch (e: Exception) {
            // No service declared, or the app may not start one now: nobody hears of the new token.
            Log.w(TAG, "onTokenRefresh not delivered", e)
        }
    }

    private class Result(override val id: String, override val token: String) : InstanceIdResult

    companion object {
        private const val TAG = "FirebaseInstanceId"
        private const val PREFS_NAME = "standin_firebase_iid"
        private const val KEY_ID = "id"
        private const val KEY_TOKEN = "token"
        private const val FETCH_TIMEOUT_SECONDS = 15L

        private var instance: FirebaseInstanceId? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseInstanceId {
            val context = StandInHttp.application().applicationContext
            return instance?.takeIf { it.context === context } ?: FirebaseInstanceId(context).also { instance = it }
        }
    }
}
