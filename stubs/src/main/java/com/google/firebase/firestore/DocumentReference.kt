// Stand-in for Firebase Firestore's DocumentReference (com.google.firebase.firestore), which no
// registry here serves: get() reads the document from the stand-in server off the main thread and
// completes its Task on the main thread, where Firestore delivers its listeners.
package com.google.firebase.firestore

import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.IOException

import kotlin.concurrent.thread

import org.json.JSONArray
import org.json.JSONObject

import standin.client.StandInHttp

class DocumentReference internal constructor(
    private val collection: String,
    private val document: String
) {

    fun get(): Task<DocumentSnapshot> {
        val source = TaskCompletionSource<DocumentSnapshot>()
        thread(isDaemon = true, name = "firestore-get") {
            try {
                val path = "firestore/" + collection.split("/").joinToString("/") { StandInHttp.segment(it) } +
                    "/" + document.split("/").joinToString("/") { StandInHttp.segment(it) }
                val reply = StandInHttp.get(path)
                if (FirebaseFirestore.loggingEnabled) {
                    Log.d(TAG, "GET $path: ${reply.code}")
                }
                val snapshot = when (reply.code) {
                    in 200..299 -> DocumentSnapshot(toMap(JSONObject(reply.body)))
                    // An absent document is a snapshot without data, as in Firestore.
                    404 -> DocumentSnapshot(null)
                    else -> throw IOException("GET $path: HTTP ${reply.code}")
                }
                StandInHttp.runOnMainThread { source.setResult(snapshot) }
            } catch (e: Exception) {
                if (FirebaseFirestore.loggingEnabled) {
                    Log.d(TAG, "get $collection/$document failed", e)
                }
                StandInHttp.runOnMainThread { source.setException(e) }
            }
        }
        return source.task
    }

    private companion object {
        const val TAG = "Firestore"

        /** Firestore's types: maps, lists, Boolean, Long for whole numbers, Double, String, null. */
        fun toMap(json: JSONObject): Map<String, Any> {
            val map = HashMap<String, Any?>()
            for (key in json.keys()) {
                map[key] = toValue(json.get(key))
            }
            @Suppress("UNCHECKED_CAST")
            return map as Map<String, Any>
        }

        fun toValue(value: Any?): Any? = when (value) {
            JSONObject.NULL, null -> null
            is JSONObject -> toMap(value)
            is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
            is Int -> value.toLong()
            is Long -> value
            is Number -> value.toDouble()
            else -> value
        }
    }
}
