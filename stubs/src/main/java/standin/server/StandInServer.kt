// Stand-in server: a small HTTP server on this machine that stands in for the app's back end
// (its API, the Firestore documents it reads, the Firebase token and topic calls), doing the work
// on the seed data in stubs/data. Run it alone with its main, or start it in-process on a free port.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress

class StandInServer(private val requestedPort: Int = 0) {

    private lateinit var server: HttpServer

    /** The seed data, read once from stubs/data (on the class path under stubs-data/). */
    val seed: Map<String, JsonElement> = SEED_FILES.associateWith { loadSeed(it) }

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

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val body = """{"status_code":"103","message":"not found: ${it.requestURI.path}"}""".toByteArray()
            it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            it.sendResponseHeaders(404, body.size.toLong())
            it.responseBody.write(body)
        }
    }

    companion object {
        val SEED_FILES = listOf<String>()

        fun loadSeed(name: String): JsonElement {
            val stream = StandInServer::class.java.getResourceAsStream("/stubs-data/$name.json")
                ?: throw IllegalStateException("seed file stubs/data/$name.json is missing")
            return InputStreamReader(stream, Charsets.UTF_8).use { JsonParser.parseReader(it) }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Stand-in server at ${server.baseUrl}")
        }
    }
}
