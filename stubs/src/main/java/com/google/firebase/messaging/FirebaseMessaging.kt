// Stand-in for Firebase Messaging's FirebaseMessaging (com.google.firebase.messaging): the served
// firebase-messaging only talks to Google's servers, so topic (un)subscription goes to the stand-in
// server (POST {server}firebase/topics/{topic}/subscribe|unsubscribe {"token"}, see
// standin.server.FirebaseApi) with the token of FirebaseInstanceId. The calls run one after another in the
// order made; their Tasks complete on the main thread.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.iid.FirebaseInstanceId

import java.util.concurrent.Executors

import org.json.JSONObject

import standin.client.StandInHttp

class FirebaseMessaging private constructor() {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "firebase-messaging").apply { isDaemon = true }
    }

    fun subscribeToTopic(topic: String): Task<Void> = topicCall(topic, "subscribe")

    fun unsubscribeFromTopic(topic: String): Task<Void> = topicCall(topic, "unsubscribe")

    private fun topicCall(topic: String, action: String): Task<Void> {
        val instanceId = FirebaseInstanceId.getInstance()
        val source = TaskCompletionSource<Void>()
        executor.execute {
            try {
                val body = JSONObject().put("token", instanceId.fetchToken())
                StandInHttp.postJson("firebase/topics/${StandInHttp.segment(topic)}/$action", body)
                StandInHttp.runOnMainThread { source.setResult(null) }
            } catch (e: Exception) {
                StandInHttp.runOnMainThread { source.setException(e) }
            }
        }
        return source.task
    }

    companion object {
        private val messaging by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = messaging
    }
}
