// Stand-in for Firebase Instance ID's FirebaseInstanceIdService (com.google.firebase.iid): the
// service an app extends to hear of a new token. FirebaseInstanceId starts it with action
// com.google.firebase.INSTANCE_ID_EVENT when it has fetched a new token from the stand-in server;
// onTokenRefresh then runs on a worker thread, as in Firebase.
package com.google.firebase.iid

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import kotlin.concurrent.thread

open class FirebaseInstanceIdService : Service() {

    open fun onTokenRefresh() {
    }

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_INSTANCE_ID_EVENT) {
            thread(isDaemon = true, name = "firebase-iid-service") {
                try {
                    onTokenRefresh()
                } finally {
                    Handler(Looper.getMainLooper()).post { stopSelf(startId) }
                }
            }
        } else {
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    final override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT"
    }
}
