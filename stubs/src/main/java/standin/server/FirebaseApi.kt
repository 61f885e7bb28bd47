// Stand-in for the Firebase servers, as the client stand-ins of Firestore, instance ids and
// messaging call them: Firestore documents (GET firestore/{collection}/{document}, from
// stubs/data/firestore.json), instance-id tokens (POST firebase/token) and topic subscriptions
// (POST firebase/topics/{topic}/subscribe|unsubscribe).
package standin.server

import com.google.gson.JsonObject
import java.util.UUID

internal class FirebaseApi(private val server: StandInServer) {

    fun document(call: Call, path: List<String>) {
        // Only a GET of exactly one collection and one document is answered; Firestore also takes
        // writes and nested subcollection paths, which here all get 404 with an error body.
        val document = if (call.method == "GET" && path.size == 2) server.document(path[0], path[1]) else null
        if (document == null) {
            call.reply(404, error("no document ${path.joinToString("/")}"))
        } else {
            call.reply(200, document)
        }
    }

    fun handle(call: Call, path: List<String>) {
        if (call.method != "POST") return call.reply(405, error("POST only"))
        when {
            path == listOf("token") -> {
                val id = call.field("id")
                if (id.isEmpty()) return call.reply(400, error("id required"))
                val token = server.firebaseTokens.getOrPut(id) { UUID.randomUUID().toString().replace("-", "") }
                call.reply(200, JsonObject().apply { addProperty("token", token) })
            }
            path.size == 3 && path[0] == "topics" && path[2] in listOf("subscribe", "unsubscribe") -> {
                val token = call.field("token")
                if (token.isEmpty()) return call.reply(400, error("token required"))
                val topics = server.topics.getOrPut(token) { mutableSetOf() }
                if (path[2] == "subscribe") topics.add(path[1]) else topics.remove(path[1])
                call.reply(200, JsonObject().apply { addProperty("ok", true) })
            }
            else -> call.reply(404, error("not found: ${path.joinToString("/")}"))
        }
    }

    private fun error(message: String) = JsonObject().apply {
        addProperty("ok", false)
        addProperty("error", message)
    }
}
