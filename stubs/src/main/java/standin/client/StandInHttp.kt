// Helper of the Firebase stand-ins (Firestore, Instance ID, Messaging): the HTTP calls they make to
// the stand-in server, found through the system property standin.server, and the hand-over of
// their results to the main thread.
package standin.client

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.json.JSONObject

object StandInHttp {

    private const val DEFAULT_SERVER = "http://127.0.0.1:8080/"
    private const val TIMEOUT_MS = 10000

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    class Reply(val code: Int, val body: String)

    fun serverUrl(): String {
        val server = System.getProperty("standin.server") ?: DEFAULT_SERVER
        return if (server.endsWith("/")) server else "$server/"
    }

    /** One path segment, percent-encoded. */
    fun segment(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    @Throws(IOException::class)
    fun get(path: String): Reply = request("GET", path, null)

    /** POSTs [body] and returns the reply's JSON object; any status but 2xx is an IOException. */
    @Throws(IOException::class)
    fun postJson(path: String, body: JSONObject): JSONObject {
        val reply = request("POST", path, body.toString())
        if (reply.code !in 200..299) {
            throw IOException("POST $path: HTTP ${reply.code} ${reply.body}")
        }
        return JSONObject(reply.body)
    }

    private fun request(method: String, path: String, body: String?): Reply {
        val connection = URL(serverUrl() + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            return Reply(code, text)
        } finally {
            connection.disconnect()
        }
    }

    fun runOnMainThread(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** The app's Application, for the stand-ins whose real classes take no Context. */
    fun application(): Context {
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
        return application ?: throw IllegalStateException("The application is not created yet")
    }
}
