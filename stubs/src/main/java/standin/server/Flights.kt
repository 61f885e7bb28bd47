// Stand-in for the app's flight calls: the flight board, a flight's detail, the weather at its
// destination, the exchange rates between its two nations, each user's saved flights ("my
// flights", kept in memory) and the search. Flights come from stubs/data/flights.json, dated by day
// offsets from today ("day": the date at this airport, departure or arrival; "days": the flight's
// length in calendar days), so the board always has today's flights.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt

internal class Flights(private val server: StandInServer, private val api: Api) {

    private val seed = StandInServer.loadSeed("flights").asJsonObject
    private val airports = seed.getAsJsonObject("airports")
    private val nations = seed.getAsJsonObject("nations")

    /** Saved flights per user id: flight_my_id, flight_id and notice ("1" alerts on). */
    val mine = mutableMapOf<String, MutableList<JsonObject>>()
    private var lastMyId = 0

    init {
        seed.getAsJsonObject("my_flights").entrySet().forEach { (userId, saved) ->
            saved.asJsonArray.forEach { save(userId, it.asJsonObject["flight_id"].asString, it.asJsonObject["notice"].asString) }
        }
    }

    private fun save(userId: String, flightId: String, notice: String) {
        mine.getOrPut(userId) { mutableListOf() }.add(JsonObject().apply {
            addProperty("flight_my_id", "MF${++lastMyId}")
            addProperty("flight_id", flightId)
            addProperty("notice", notice)
        })
    }

    private val flights: List<JsonObject> get() = seed.getAsJsonArray("flights").map { it.asJsonObject }

    private fun flight(id: String) = flights.firstOrNull { it["id"].asString == id }

    /** A flight number as typed: case and spaces do not count ("sc101" is "SC 101"). */
    private fun plain(text: String) = text.replace(" ", "").lowercase()

    /** The flight of a number (on a date, when one is given), for the baggage claim and the health forms. */
    fun find(number: String, date: String = ""): JsonObject? =
        flights.firstOrNull { plain(it["number"].asString) == plain(number) && (date.isEmpty() || boardDate(it).toString() == date) }
            ?.let { info(it, null) }

    private fun boardDate(f: JsonObject): LocalDate = LocalDate.now().plusDays(f["day"].asLong)

    private fun days(f: JsonObject) = f["days"]?.asLong ?: 0

    private fun other(f: JsonObject): JsonObject = airports.getAsJsonObject(f["route"].asString)

    private fun nation(airport: JsonObject): JsonObject = nations.getAsJsonObject(airport["nation"].asString)

    private fun type(f: JsonObject) =
        if (other(f)["nation"].asString == airports.getAsJsonObject(seed["airport"].asString)["nation"].asString)
            "domestics" else "international"

    private fun logo(f: JsonObject) = "{{server}}img/airline-${f["number"].asString.substringBefore(" ").lowercase()}.png"

    private fun minus(time: String, minutes: Long) = LocalTime.parse(time).minusMinutes(minutes).toString()

    /** A flight as the app's FlightInfo has it, with the user's flight_my_id and flight_notice when saved. */
    private fun info(f: JsonObject, userId: String?): JsonObject {
        val home = seed["airport"].asString
        val departure = f["sense"].asString == "D"
        val (fromCode, toCode) = if (departure) home to f["route"].asString else f["route"].asString to home
        val from = airports.getAsJsonObject(fromCode)
        val to = airports.getAsJsonObject(toCode)
        val fromDate = if (departure) boardDate(f) else boardDate(f).minusDays(days(f))
        val airline = f["number"].asString.substringBefore(" ")
        val airlineSeed = seed.getAsJsonObject("airlines").getAsJsonObject(airline)
        val saved = userId?.let { mine[it] }?.firstOrNull { it["flight_id"].asString == f["id"].asString }
        val gate = f["gate"]?.asString ?: ""
        return JsonObject().apply {
            addProperty("flight_my_id", saved?.get("flight_my_id")?.asString ?: "")
            addProperty("flight_notice", saved?.get("notice")?.asString ?: "")
            addProperty("flight_id", f["id"].asString)
            addProperty("flight_number", f["number"].asString)
            addProperty("flight_code", airline)
            addProperty("flight_sense", f["sense"].asString)
            addProperty("flight_type", type(f))
            addProperty("flight_status", f["status"].asString)
            addProperty("flight_airlines_name", airlineSeed["name"].asString)
            addProperty("flight_airlines_short_name", airlineSeed["short_name"].asString)
            addProperty("flight_airlines_logo", logo(f))
            addProperty("flight_location_short_name", fromCode)
            add("flight_location_name", from["name"])
            addProperty("flight_destination_short_name", toCode)
            add("flight_destination_name", to["name"])
            addProperty("flight_from_date", fromDate.toString())
            addProperty("flight_from_time", f["from"].asString)
            addProperty("flight_to_date", fromDate.plusDays(days(f)).toString())
            addProperty("flight_to_time", f["to"].asString)
            add("flight_terminal_name", seed["terminal"])
            addProperty("flight_counter_number", f["counter"]?.asString ?: "")
            addProperty("flight_boarding_gate", gate)
            addProperty("flight_boarding", if (departure) minus(f["from"].asString, 30) else "")
            addProperty("flight_checkin_close", if (departure) minus(f["from"].asString, 60) else "")
            addProperty("flight_gate_close", if (departure) minus(f["from"].asString, 15) else "")
            addProperty("flight_baggage_belt", f["belt"]?.asString ?: "")
            addProperty("flight_seat_no", "")
            addProperty("flight_seq", "")
            for ((side, airport) in listOf("from" to from, "to" to to)) {
                val nation = nation(airport)
                add("flight_${side}_nation", nation["name"])
                addProperty("flight_${side}_exchange", nation["currency"].asString)
                add("flight_${side}_currency", nation["currency_name"])
                addProperty("flight_${side}_logo", "{{server}}img/flag-${airport["nation"].asString.lowercase()}.png")
            }
            addProperty("flight_latitude", to["lat"].asString)
            addProperty("flight_longitude", to["lon"].asString)
            addProperty("flight_tracker_url", "{{server}}web/flight-tracker?flight=${plain(f["number"].asString)}")
            addProperty("flight_img_map", if (gate.isEmpty()) "" else "{{server}}img/map-gate-$gate.png")
        }
    }

    /** Whether a keyword names the flight: its number, airline, or the other airport's code or name. */
    private fun matches(f: JsonObject, keyword: String): Boolean {
        val key = plain(keyword)
        val airline = seed.getAsJsonObject("airlines").getAsJsonObject(f["number"].asString.substringBefore(" "))
        val names = other(f)["name"].asJsonObject.entrySet().map { it.value.asString } +
            listOf(f["number"].asString, f["route"].asString, airline["name"].asString)
        return key.isEmpty() || names.any { plain(it).contains(key) }
    }

    private fun sorted(list: List<JsonObject>) = list.sortedBy { "${boardDate(it)} ${it[if (it["sense"].asString == "D") "from" else "to"].asString}" }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    /** The board: flights by sense (D/A), type (domestics/international), keyword and date; "" is any. */
    fun board(call: Call): JsonObject {
        val sense = call.query["flight_sense"] ?: ""
        val type = call.query["flight_type"] ?: ""
        val date = call.query["flight_date"] ?: ""
        val found = flights.filter {
            (sense.isEmpty() || it["sense"].asString == sense) && (type.isEmpty() || type(it) == type) &&
                (date.isEmpty() || boardDate(it).toString() == date) && matches(it, call.query["keyword"] ?: "") &&
                // The health-form list: flights that will still fly.
                (call.query["covid"] != "1" || it["status"].asString != "Cancelled")
        }
        return api.ok(array(sorted(found).map { info(it, null) }))
    }

    /** getflightsdetail/{user_id}/{flight_id}; the user id is left out when nobody is logged in. */
    fun detail(call: Call, path: List<String>): JsonObject {
        val userId = if (path.size > 2) path[1] else ""
        if (userId.isNotEmpty() && api.user(call)?.get("user_id")?.asString != userId) throw Unauthorized("token of another user")
        val f = flight(path.last().takeIf { path.size > 1 } ?: "") ?: return api.fail(103, "flight not found")
        return api.ok(array(listOf(info(f, userId))))
    }

    private fun me(call: Call): String = api.namedUser(call)?.get("user_id")?.asString ?: throw Unauthorized("token required")

    /** getmyflights/{user_id}: the user's saved flights, by date. */
    fun myFlights(call: Call, path: List<String>): JsonObject {
        val userId = me(call)
        if (path.getOrNull(1) != userId) throw Unauthorized("token of another user")
        val saved = mine[userId].orEmpty().mapNotNull { flight(it["flight_id"].asString) }
        return api.ok(array(sorted(saved).map { info(it, userId) }))
    }

    fun add(call: Call): JsonObject {
        val userId = me(call)
        val f = flight(call.field("flight_id")) ?: return api.fail(103, "flight not found")
        if (mine[userId].orEmpty().any { it["flight_id"] == f["id"] }) return api.fail(102, "${f["number"].asString} is already in my flights")
        save(userId, f["id"].asString, "1")
        return api.ok(JsonObject(), "${f["number"].asString} added to my flights")
    }

    /** removemyflight/{flight_my_id} */
    fun remove(call: Call, path: List<String>): JsonObject {
        val saved = mine[me(call)]
        if (saved?.removeIf { it["flight_my_id"].asString == path.getOrNull(1) } != true) {
            return api.fail(103, "this flight is not in my flights")
        }
        return api.ok(JsonObject(), "flight removed from my flights")
    }

    fun notice(call: Call): JsonObject {
        val saved = mine[me(call)].orEmpty().firstOrNull { it["flight_id"].asString == call.field("flight_id") }
            ?: return api.fail(103, "this flight is not in my flights")
        val on = call.field("notice") == "1"
        saved.addProperty("notice", if (on) "1" else "0")
        return api.ok(JsonObject(), if (on) "flight alerts on" else "flight alerts off")
    }

    /** search?keyword&type: "flight" gives flights; "all" flights, shops and services as SearchAll rows. */
    fun search(call: Call): JsonObject {
        val keyword = (call.query["keyword"] ?: "").trim()
        val found = if (keyword.isEmpty()) emptyList() else sorted(flights.filter { matches(it, keyword) })
        val types = seed.getAsJsonObject("search_types")
        return when (call.query["type"]) {
            "flight" -> api.ok(array(found.map { info(it, null) }))
            "all" -> {
                val places = server.seed.getValue("services").asJsonArray.map { it.asJsonObject }.filter { place ->
                    keyword.isNotEmpty() && place["is_name"].asJsonObject.entrySet().any { it.value.asString.contains(keyword, true) }
                }
                val rows = found.map { f ->
                    row(f["id"].asString, logo(f),
                        text(JsonPrimitive("${f["number"].asString} %s (${f["route"].asString})"), other(f)["name"]),
                        "flight", types["flight"])
                } + places.map { row(it["is_id"].asString, it["is_img_cover"].asString, it["is_name"], it["is_type"].asString, types[it["is_type"].asString]) }
                api.ok(array(rows))
            }
            else -> api.fail(103, "unknown search type: ${call.query["type"]}")
        }
    }

    private fun row(id: String, img: String, name: JsonElement, type: String, typeName: JsonElement?) = JsonObject().apply {
        addProperty("src_id", id)
        addProperty("src_img", img)
        add("src_name", name)
        addProperty("src_type_id", type)
        add("src_type_name", typeName ?: JsonObject().apply { addProperty("en", type) })
        addProperty("src_flag", "")
    }

    private val languages get() = server.seed.getValue("languages").asJsonArray.map { it.asJsonObject["lang_short_name"].asString.lowercase() }

    private fun inLanguage(text: JsonElement, lang: String) = if (text.isJsonObject) text.asJsonObject[lang].asString else text.asString

    /** [format] filled with [args], in every language; a text may be {"en": ..., "th": ...} or plain. */
    private fun text(format: JsonElement, vararg args: JsonElement): JsonObject = JsonObject().apply {
        for (lang in languages) {
            addProperty(lang, inLanguage(format, lang).format(*args.map { inLanguage(it, lang) }.toTypedArray()))
        }
    }

    /** A number 0..n-1 that follows from the place and the time it is asked for. */
    private fun pick(n: Int, vararg keys: Any) = (keys.joinToString("|").hashCode() and 0x7fffffff) % n

    /**
     * getweather?lat&lon&flight_to_date: the weather at a place on a date, worked out from its
     * latitude and the season (warm near the equator, cooler and more seasonal away from it).
     */
    fun weather(call: Call): JsonObject {
        val lat = call.query["lat"]?.toDoubleOrNull()
        val lon = call.query["lon"]?.toDoubleOrNull()
        val date = runCatching { LocalDate.parse(call.query["flight_to_date"]) }.getOrNull()
        if (lat == null || lon == null || date == null) return api.fail(103, "lat, lon and flight_to_date required")
        val place = "%.2f,%.2f".format(Locale.ROOT, lat, lon)
        val season = if (abs(lat) <= 15) 0.0 else (abs(lat) - 15) * 0.55 *
            cos(2 * PI * (date.dayOfYear - 200) / 365) * (if (lat < 0) -1 else 1)
        fun mean(day: LocalDate) = 31 - 0.4 * maxOf(0.0, abs(lat) - 15) + season + pick(5, place, day) - 2
        fun temp(day: LocalDate, hour: Int) = (mean(day) + 4 * cos(2 * PI * (hour - 14) / 24)).roundToInt()
        val conditions = seed.getAsJsonArray("weather").map { it.asJsonObject }
        fun sky(day: LocalDate, hour: Int) = conditions[pick(conditions.size, place, day, hour / 6)]
        fun img(sky: JsonObject) = "{{server}}img/weather-${sky["id"].asString}.png"
        fun wind(day: LocalDate, hour: Int) = "${5 + pick(20, place, day, hour)} km/h"
        val now = LocalDateTime.now()
        val hour = if (date == now.toLocalDate()) now.hour else 12
        val city = airports.entrySet().map { it.value.asJsonObject }
            .minByOrNull { abs(it["lat"].asDouble - lat) + abs(it["lon"].asDouble - lon) }!!["name"]
        val air = seed.getAsJsonArray("air_quality")
        val data = JsonObject().apply {
            add("wt_current", JsonObject().apply {
                addProperty("wt_temp", temp(date, hour).toString())
                add("wt_name", sky(date, hour)["name"])
                addProperty("wt_real_feel", (temp(date, hour) + 2).toString())
                add("wt_air_quality", air[pick(air.size(), place, date)])
                addProperty("wt_wind", wind(date, hour))
                add("wt_city_name", city)
                addProperty("wt_img", img(sky(date, hour)))
            })
            add("wt_forecast_time", array((6..21 step 3).map { h ->
                JsonObject().apply {
                    addProperty("wt_time", "%02d:00".format(h))
                    addProperty("wt_img", img(sky(date, h)))
                    addProperty("wt_temp", temp(date, h).toString())
                    addProperty("wt_wind", wind(date, h))
                }
            }))
            add("wt_forecast_day", array((0L..6L).map { date.plusDays(it) }.map { day ->
                JsonObject().apply {
                    addProperty("wt_date", day.toString())
                    add("wt_day", dayName(day.dayOfWeek))
                    addProperty("wt_img", img(sky(day, 12)))
                    addProperty("wt_temp_max", temp(day, 14).toString())
                    addProperty("wt_temp_min", temp(day, 2).toString())
                }
            }))
        }
        return api.ok(data)
    }

    private fun dayName(day: DayOfWeek) = JsonObject().apply {
        for (lang in languages) addProperty(lang, day.getDisplayName(TextStyle.FULL, Locale(lang)))
    }

    /** exchangerate?amount&currency_from&currency_to: each bank's rate, or why it has none. */
    fun exchange(call: Call): JsonObject {
        val rates = nations.entrySet().associate { it.value.asJsonObject["currency"].asString to it.value.asJsonObject["thb"].asDouble }
        val from = call.query["currency_from"] ?: ""
        val to = call.query["currency_to"] ?: ""
        if (from !in rates || to !in rates) return api.fail(103, "unknown currency: ${if (from in rates) to else from}")
        val amount = call.query["amount"]?.toDoubleOrNull() ?: 1.0
        val banks = seed.getAsJsonArray("banks").map { it.asJsonObject }
        return api.ok(array(banks.map { bank ->
            val trades = bank["currencies"].asJsonArray.map { it.asString }.containsAll(listOf(from, to))
            JsonObject().apply {
                addProperty("exchange_rate_bank_name", bank["name"].asString)
                addProperty("exchange_rate_bank_name_shot", bank["short_name"].asString)
                addProperty("exchange_rate_bank_logo", "{{server}}img/bank-${bank["short_name"].asString.lowercase()}.png")
                addProperty("exchange_rate_title", bank["name"].asString)
                addProperty("exchange_rate_status", if (trades) "1" else "0")
                addProperty("exchange_rate_from", if (trades) "%.2f".format(Locale.ROOT, amount) else "")
                val value = amount * rates.getValue(from) / rates.getValue(to) * (1 - bank["margin"].asDouble)
                addProperty("exchange_rate_to", if (trades) "%.4f".format(Locale.ROOT, value) else "")
                add("exchange_rate_status_title",
                    if (trades) JsonPrimitive("") else text(seed["no_rate"], bank["name"], JsonPrimitive(from), JsonPrimitive(to)))
            }
        }))
    }
}
