// Stand-in server: a small HTTP server on this machine that stands in for the app's back end
// (its API, the Firestore documents it reads, the Firebase token and topic calls), doing the work
// on the seed data in stubs/data. Run it alone with its main, or start it in-process on a free port.
// This file is the frame: start and stop, the router, the request and reply helpers, the seed data,
// the images and web pages the seed data links to, and the AR licence file, always refused.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class StandInServer(private val requestedPort: Int = 0) {

    private lateinit var server: HttpServer

    /**
     * The seed data, read once from stubs/data (on the class path under stubs-data/). The elements
     * are the live store: handlers read them on every call, and tests may change them in place.
     * Any string may hold "{{server}}", which replies turn into baseUrl.
     */
    val seed: Map<String, JsonElement> = SEED_FILES.associateWith { loadSeed(it) }

    /** Firestore: collection name -> document name -> the document's fields. */
    val firestore: JsonObject get() = seed.getValue("firestore").asJsonObject

    /** Firebase instance ids: installation id -> token. */
    val firebaseTokens = mutableMapOf<String, String>()

    /** Firebase messaging: token -> the topics it is subscribed to. */
    val topics = mutableMapOf<String, MutableSet<String>>()

    /** Pictures sent to the server (profile pictures) and drawn by it (QR codes), by name. */
    val uploads = mutableMapOf<String, ByteArray>()

    /** Lost-and-found reports, as they came. */
    val lostReports = mutableListOf<JsonObject>()

    /** Users, sessions (JWTs) and OTPs. */
    val members = Members(seed.getValue("users").asJsonArray)

    private val api = Api(this)
    private val firebase = FirebaseApi(this)

    /** The older version's API, under old/ (the setting oldapp.api). */
    val oldApi = OldApi(this)

    /** Requests for the AR code's licence file (the setting oldapp.ar), each one refused. */
    @Volatile
    var licenceRefusals = 0
        private set

    val port: Int get() = server.address.port

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): StandInServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    /** A Firestore document, or null; changes to it show in the next read. */
    fun document(collection: String, document: String): JsonObject? =
        firestore.getAsJsonObject(collection)?.getAsJsonObject(document)

    /** The last OTP code issued for a phone number or e-mail address, or null. */
    fun lastOtp(verified: String): String? = members.lastOtp(verified)?.code

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val call = Call(it, baseUrl)
            try {
                val path = call.segments
                when (path.firstOrNull()) {
                    "api" -> api.handle(call, path.drop(1))
                    "firestore" -> firebase.document(call, path.drop(1))
                    "firebase" -> firebase.handle(call, path.drop(1))
                    "old" -> oldApi.handle(call, path.drop(1))
                    "img" -> image(call, path.getOrNull(1) ?: "")
                    "web" -> page(call, path.getOrNull(1) ?: "")
                    "wayfinder" -> api.content.wayfinder(call)
                    "mapindoor" -> api.content.mapIndoor(call)
                    "uploads" -> licence(call, path)
                    else -> call.reply(404, status(103, "not found: ${it.requestURI.path}"))
                }
            } catch (e: Unauthorized) {
                call.reply(401, status(103, e.message ?: "unauthorized"))
            } catch (e: Exception) {
                e.printStackTrace()
                call.reply(500, status(103, "server error: $e"))
            }
        }
    }

    /** The AR code's licence file, uploads/license/...: there is no licence to give, so it is refused. */
    private fun licence(call: Call, path: List<String>) {
        if (path.getOrNull(1) != "license") return call.reply(404, status(103, "not found: ${path.joinToString("/")}"))
        licenceRefusals++
        println("Licence refused: ${path.joinToString("/")}")
        call.send(403, "licence refused".toByteArray(), "text/plain; charset=utf-8")
    }

    /** A picture of uploads, else a solid square PNG whose colour follows from its name. */
    private fun image(call: Call, name: String) {
        uploads[name]?.let { return call.send(200, it, if (name.endsWith(".png")) "image/png" else "image/jpeg") }
        val image = BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB)
        val hue = (name.removeSuffix(".png").hashCode() and 0x7fffffff) % 360 / 360f
        val graphics = image.createGraphics()
        graphics.color = Color(Color.HSBtoRGB(hue, 0.55f, 0.85f))
        graphics.fillRect(0, 0, 160, 160)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        call.send(200, bytes, "image/png")
    }

    /** A web page of pages.json, the target of banner, menu and promotion links. */
    private fun page(call: Call, name: String) {
        val page = seed.getValue("pages").asJsonObject.getAsJsonObject(name)
            ?: return call.send(404, "<html><body>not found</body></html>".toByteArray(), HTML)
        val text = api.localize(page, api.language(call.query["lang"] ?: "")).asJsonObject
        val title = text["title"].asString
        val html = "<html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1>${text["body"].asString}</body></html>"
        call.send(200, html.replace("{{server}}", baseUrl).toByteArray(), HTML)
    }

    companion object {
        val SEED_FILES = listOf(
            "firestore", "users", "languages", "showcase", "promotions", "services",
            "suggestions", "notifications", "policies", "pages", "prefixes", "privileges", "categories",
            "wayfinder"
        )
        private const val HTML = "text/html; charset=utf-8"

        fun loadSeed(name: String): JsonElement {
            val stream = StandInServer::class.java.getResourceAsStream("/stubs-data/$name.json")
                ?: throw IllegalStateException("seed file stubs/data/$name.json is missing")
            return InputStreamReader(stream, Charsets.UTF_8).use { JsonParser.parseReader(it) }
        }

        /** The reply envelope: status_code 101 ok, 102 warning, 103 error, and the message. */
        fun status(code: Int, message: String): JsonObject = JsonObject().apply {
            val text = when (code) {
                101 -> "success"
                102 -> "warning"
                else -> "error"
            }
            addProperty("status_code", code)
            addProperty("status_message", text)
            addProperty("code", code.toString())
            addProperty("status", text)
            addProperty("message", message)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Stand-in server at ${server.baseUrl}")
        }
    }
}

/** A reply of HTTP 401 (reason phrase "Unauthorized"). */
class Unauthorized(message: String) : Exception(message)

/** One request and its reply. */
class Call(private val exchange: HttpExchange, private val baseUrl: String) {

    val method: String = exchange.requestMethod

    val segments: List<String> = exchange.requestURI.rawPath.split("/")
        .filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }

    val query: Map<String, String> = fields(exchange.requestURI.rawQuery ?: "")

    private val raw: ByteArray by lazy { exchange.requestBody.readBytes() }

    /** The JSON body as an object, or the fields of a form body; empty for any other body. */
    val body: JsonObject by lazy {
        val text = raw.toString(Charsets.UTF_8)
        if (header("Content-Type").startsWith("application/x-www-form-urlencoded")) {
            return@lazy JsonObject().apply { fields(text).forEach { (k, v) -> addProperty(k, v) } }
        }
        try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
    }

    val isMultipart: Boolean get() = header("Content-Type").startsWith("multipart/form-data")

    /** The parts of a multipart/form-data body by name: their bytes, and whether each is a file. */
    private val form: Map<String, Pair<ByteArray, Boolean>> by lazy {
        val boundary = header("Content-Type").substringAfter("boundary=", "").trim('"')
        if (!isMultipart || boundary.isEmpty()) return@lazy emptyMap()
        // ISO-8859-1 maps each byte to one char, so the parts' bytes come back unchanged.
        String(raw, Charsets.ISO_8859_1).split("--$boundary").drop(1)
            .filter { it.contains("\r\n\r\n") }
            .associate { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                name to (content.toByteArray(Charsets.ISO_8859_1) to head.contains("filename="))
            }
    }

    fun header(name: String): String = exchange.requestHeaders.getFirst(name) ?: ""

    private fun fields(encoded: String): Map<String, String> = encoded.split("&")
        .filter { it.isNotEmpty() }
        .associate {
            val pair = it.split("=", limit = 2)
            URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }

    /** A field of the JSON body or of the multipart form, trimmed; "" when absent. */
    fun field(name: String): String =
        (body[name]?.takeIf { it.isJsonPrimitive }?.asString
            ?: form[name]?.takeIf { !it.second }?.first?.toString(Charsets.UTF_8))?.trim() ?: ""

    /** The bytes of a file part of the multipart form, or null. */
    fun file(name: String): ByteArray? = form[name]?.takeIf { it.second && it.first.isNotEmpty() }?.first

    fun reply(code: Int, json: JsonElement) {
        val text = json.toString().replace("{{server}}", baseUrl)
        send(code, text.toByteArray(), "application/json; charset=utf-8")
    }

    fun send(code: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
