// Stand-in for the older version's back end (th.co.braravia.android.u_tapao): the calls of its
// Api/ApiService.kt under Constants.BASE_PATH, and the About pages under api/preview/, answered from
// the seed data in stubs/data/old/. The setting oldapp.api points the app at this server's root
// "old" (<server>/old). Replies are the envelopes of the app's *Model classes: status, message,
// data. A device registers its uuid with its Firebase token (user/); its saved flights (seeded from
// devices.json) and the topics it asks for become that token's subscriptions on the Firebase
// stand-in. Flights are dated relative to today: flights.json gives a day offset and clock times.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class OldApi(private val server: StandInServer) {

    private val airlines = seed("airlines").asJsonArray.map { localized(it.asJsonObject, true) }
    private val flights = seed("flights").asJsonArray.map { it.asJsonObject }
    private val notifications = seed("notifications").asJsonArray.map { it.asJsonObject }
    private val news = seed("news").asJsonArray.map { localized(it.asJsonObject, false) }
    private val guides = seed("guides").asJsonObject
    private val about = seed("about").asJsonObject

    /** Registered devices: uuid -> Firebase token. */
    val devices = mutableMapOf<String, String>()

    /** Saved flights: uuid -> flight numbers. */
    val myFlights: MutableMap<String, MutableList<String>> = seed("devices").asJsonObject.entrySet()
        .associateTo(mutableMapOf()) { (uuid, list) -> uuid to list.asJsonArray.mapTo(mutableListOf()) { it.asString } }

    fun handle(call: Call, path: List<String>) {
        val p = path.drop(1)
        try {
            if (path.firstOrNull() != "api") throw Refused(404, "not found")
            val reply = when ("${call.method} ${p.firstOrNull()}") {
                "GET preview" -> return page(call, p.getOrElse(1) { "" }, p.getOrElse(2) { "" })
                "GET flight" -> when {
                    p.size == 1 -> ok(flights.map(::flight))
                    p.size == 4 && p[1] == "notification" -> notifications(p[2], p[3])
                    else -> p.getOrNull(1)?.toIntOrNull()
                        ?.let { code -> ok(flights.filter { it["airline"].asInt == code }.map(::flight)) }
                }
                "GET airline" -> ok(airlines)
                "GET myFlight" -> ok(saved(p.getOrElse(1) { "" }))
                "GET news" -> ok(news.filter { it["type"].asString == p.getOrNull(1) })
                "GET aboutus" -> ok(listOf(about["aboutus"]))
                "GET aboutContact" -> ok(listOf(localized(about.getAsJsonObject("contact"), true)))
                "GET transit", "GET departing", "GET arriving", "GET transportoption", "GET traveladvisory",
                "GET specialassistance" -> ok(listOf(JsonObject().apply {
                    add("contents", JsonArray().apply {
                        guides.getAsJsonArray(p[0]).forEach { add(localized(it.asJsonObject, false)) }
                    })
                }))
                else -> when ("${call.method} ${p.joinToString("/")}") {
                    "POST user" -> register(call)
                    "POST flight/remaining" -> remaining(call)
                    "POST flight" -> search(call)
                    "POST add/myFlight" -> add(call)
                    "POST remove/myFlight" -> remove(call)
                    "POST flight/subscribeTopic" -> subscribe(call, true)
                    "POST flight/unsubscribeTopic" -> subscribe(call, false)
                    else -> null
                }
            } ?: throw Refused(404, "not found")
            call.reply(200, reply)
        } catch (e: Refused) {
            call.reply(e.code, envelope(false, "${e.message}: ${call.method} ${path.joinToString("/")}"))
        }
    }

    private fun register(call: Call): JsonObject {
        val uuid = required(call, "uuid")
        devices[uuid] = required(call, "token")
        return envelope(true, "registered")
    }

    /** The device's saved flight that departs next, with the minutes left in remain. */
    private fun remaining(call: Call): JsonObject {
        val next = saved(required(call, "uuid")).map { it.asJsonObject }
            .filter { it["remain"].asLong > 0 }
            .minByOrNull { it["remain"].asLong }
        return ok(listOfNotNull(next), if (next == null) "no flight ahead" else "success")
    }

    private fun search(call: Call): JsonObject {
        val flight = find(call.field("flightNo")) ?: return envelope(false, "flight not found")
        return ok(listOf(flight(flight)))
    }

    private fun add(call: Call): JsonObject {
        val uuid = required(call, "uuid")
        val flightNo = find(required(call, "flightNo"))?.get("flightNo")?.asString
            ?: throw Refused(404, "flight not found")
        val saved = myFlights.getOrPut(uuid) { mutableListOf() }
        if (flightNo !in saved) saved.add(flightNo)
        val token = call.field("token")
        if (token.isNotEmpty()) server.topics.getOrPut(token) { mutableSetOf() }.add(flightNo)
        return envelope(true, "added")
    }

    private fun remove(call: Call): JsonObject {
        val uuid = required(call, "uuid")
        val flightNo = required(call, "flightNo")
        val removed = myFlights[uuid]?.remove(flightNo) == true
        devices[uuid]?.let { server.topics[it]?.remove(flightNo) }
        return envelope(removed, if (removed) "removed" else "not in my flights", JsonArray().apply {
            saved(uuid).forEach { add(it) }
        })
    }

    /** A notification setting: the device's token joins or leaves the topic. */
    private fun subscribe(call: Call, on: Boolean): JsonObject {
        val topic = required(call, "topic")
        val token = devices[required(call, "uuid")] ?: throw Refused(404, "device not registered")
        val topics = server.topics.getOrPut(token) { mutableSetOf() }
        if (on) topics.add(topic) else topics.remove(topic)
        return envelope(true, if (on) "subscribed" else "unsubscribed")
    }

    /** type "alert": the news of the flights device id saved; "notification": those sent to group id. */
    private fun notifications(id: String, type: String): JsonObject? {
        val to = when (type) {
            "alert" -> myFlights[id].orEmpty()
            "notification" -> listOf(id)
            else -> return null
        }
        val now = LocalDateTime.now()
        return ok(notifications.filter { it["to"].asString in to }.sortedBy { it["minutesAgo"].asLong }.map { row ->
            val flight = flights.firstOrNull { it["flightNo"] == row["to"] }
            JsonObject().apply {
                addProperty("message", row["message"].asString)
                addProperty("flightNo", flight?.get("flightNo")?.asString ?: "")
                addProperty("topic", row["topic"].asString)
                addProperty("date", STAMP.format(now.minusMinutes(row["minutesAgo"].asLong)))
                addProperty("remainingTime", flight?.let { "${minutesLeft(it)}" } ?: "")
            }
        })
    }

    /** An About page in the language lg (ch, ru, th, en), else in English. */
    private fun page(call: Call, name: String, lg: String) {
        val texts = about.getAsJsonObject("pages").getAsJsonObject(name)
            ?: return call.send(404, "<html><body>not found</body></html>".toByteArray(), HTML)
        val body = (texts[lg] ?: texts["en"]).asString
        call.send(200, "<html><head><meta charset=\"utf-8\"></head><body>$body</body></html>".toByteArray(), HTML)
    }

    private fun saved(uuid: String): List<JsonObject> =
        myFlights[uuid].orEmpty().mapNotNull { find(it) }.map(::flight)

    private fun find(flightNo: String): JsonObject? {
        val wanted = flightNo.replace(" ", "")
        return flights.firstOrNull { it["flightNo"].asString.equals(wanted, true) }
    }

    /** A flight as FlightModelData: dates from today, texts per language, its airline. */
    private fun flight(seed: JsonObject): JsonObject = localized(seed, true).apply {
        for (key in listOf("day", "from", "to", "airline", "retime")) remove(key)
        val (from, to) = times(seed, seed)
        addProperty("fromDate", STAMP.format(from))
        addProperty("toDate", STAMP.format(to))
        seed.getAsJsonObject("retime")?.let { retime ->
            val (newFrom, newTo) = times(seed, retime)
            add("retime", JsonObject().apply {
                addProperty("fromDate", STAMP.format(newFrom))
                addProperty("toDate", STAMP.format(newTo))
            })
        }
        addProperty("location", this["locationEn"].asString)
        addProperty("destination", this["destinationEn"].asString)
        add("airlineInfo", airlines.first { it["code"] == seed["airline"] })
        addProperty("remain", minutesLeft(seed))
    }

    /** The departure and arrival of times ({from, to}) on the flight's day; an arrival before its departure is the next day. */
    private fun times(flight: JsonObject, times: JsonObject): Pair<LocalDateTime, LocalDateTime> {
        val day = LocalDate.now().plusDays(flight["day"].asLong)
        val from = day.atTime(LocalTime.parse(times["from"].asString))
        val to = day.atTime(LocalTime.parse(times["to"].asString))
        return from to if (to.isBefore(from)) to.plusDays(1) else to
    }

    /** Minutes from now to the flight's departure, re-timed where it is; negative once it has left. */
    private fun minutesLeft(flight: JsonObject): Long =
        ChronoUnit.MINUTES.between(LocalDateTime.now(), times(flight, flight.getAsJsonObject("retime") ?: flight).first)

    private fun required(call: Call, name: String): String =
        call.field(name).ifEmpty { throw Refused(400, "$name required") }

    private fun ok(data: List<JsonElement>, message: String = "success"): JsonObject =
        envelope(true, message, JsonArray().apply { data.forEach { add(it) } })

    private fun envelope(status: Boolean, message: String, data: JsonArray = JsonArray()) = JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
        add("data", data)
    }

    /**
     * A copy of json where each text given per language ({"en": ..., "th": ..., "ch": ..., "ru": ...})
     * becomes one field per language: nameEn, nameTh, ... (camel) or title_en, title_th, ...
     */
    private fun localized(json: JsonObject, camel: Boolean): JsonObject = JsonObject().also { out ->
        for ((key, value) in json.entrySet()) {
            val texts = value.takeIf { it.isJsonObject }?.asJsonObject
            if (texts != null && texts.size() > 0 && texts.keySet().all { it in LANGUAGES }) {
                for ((lang, text) in texts.entrySet()) {
                    out.add(key + if (camel) lang.replaceFirstChar { it.uppercase() } else "_$lang", text)
                }
            } else {
                out.add(key, value)
            }
        }
    }

    private class Refused(val code: Int, message: String) : Exception(message)

    companion object {
        private val LANGUAGES = setOf("en", "th", "ch", "ru")
        private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        private const val HTML = "text/html; charset=utf-8"

        private fun seed(name: String) = StandInServer.loadSeed("old/$name")
    }
}
