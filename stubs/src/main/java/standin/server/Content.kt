// Stand-in for the back end's content and booking calls of the current app: the privileges, the
// categories and places of shops and services (customerservicecategory, customerservice), the
// restaurant queue (booking), and the indoor wayfinder (its stations and portals, and the indoor
// map page ServiceUrl.mapIndoor names). Answered from stubs/data (privileges.json,
// categories.json, services.json, wayfinder.json); bookings are kept in memory.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class Content(server: StandInServer, private val api: Api) {

    private val seed = server.seed

    /** A place in a restaurant's queue, waiting [wait] minutes from [made]. */
    private class Booking(
        val id: String, val userId: String, val place: JsonObject, val number: String,
        val person: Int, val made: LocalDateTime, val wait: Long
    ) {
        fun remaining(): Long = maxOf(0, wait - Duration.between(made, LocalDateTime.now()).toMinutes())
    }

    private val bookings = mutableListOf<Booking>()
    private var lastBookingId = 0

    /** "<restaurant id> <day>" -> the last queue number given that day. */
    private val queues = mutableMapOf<String, Int>()

    /** The privileges running today. */
    fun privileges(): JsonArray = api.running(seed.getValue("privileges").asJsonArray, "privilege_")

    /** The categories of a type (shop, service, vatrefund, lounge, transportation, tourist). */
    fun categories(call: Call): JsonObject {
        val type = call.query["type"] ?: ""
        val list = seed.getValue("categories").asJsonObject.getAsJsonArray(type)
            ?: return api.fail(103, "unknown type: $type")
        return api.ok(list)
    }

    /** The places of one category whose name (in any language) holds the keyword. */
    fun places(call: Call): JsonObject {
        val keyword = (call.query["keyword"] ?: "").trim().lowercase()
        val found = places().filter { place ->
            place["is_type"].asString == call.query["category"] &&
                place["category_id"].asString == call.query["category_id"] &&
                texts(place["is_name"]).any { it.lowercase().contains(keyword) }
        }
        return api.ok(JsonArray().apply { found.forEach { add(it) } })
    }

    /** One place by id, of the type the call names. */
    fun place(call: Call, id: String): JsonObject {
        val place = place(id)?.takeIf { it["is_type"].asString == call.query["is_type"] }
            ?: return api.fail(103, "place not found")
        return api.ok(JsonArray().apply { add(place) })
    }

    /** Queues the user at a restaurant that takes bookings, for a party within its limits. */
    fun book(call: Call): JsonObject {
        val user = api.namedUser(call) ?: throw Unauthorized("token required")
        val place = place(call.field("restaurant_id"))?.takeIf { it["is_booking"].asString == "1" }
            ?: return api.fail(103, "this place takes no bookings")
        val min = place["is_guests_min"].asString.toInt()
        val max = place["is_guests_max"].asString.toInt()
        val person = call.field("person").toIntOrNull() ?: 0
        if (person !in min..max) return api.fail(102, "a table here is for $min to $max guests")
        val key = "${place["is_id"].asString} ${LocalDate.now()}"
        val number = (queues[key] ?: 0) + 1
        queues[key] = number
        val ahead = bookings.count { it.place === place && it.remaining() > 0 }
        val booking = Booking(
            "${++lastBookingId}", user["user_id"].asString, place,
            "%s%03d".format(place["is_prefix"].asString, number), person, LocalDateTime.now(),
            place["is_time"].asString.toLong() * (ahead + 1)
        )
        bookings.add(booking)
        return api.ok(JsonArray().apply { add(json(booking)) }, "Your queue number is ${booking.number}")
    }

    /** The bookings of the call's user. */
    fun bookings(call: Call): JsonObject {
        val user = api.namedUser(call) ?: throw Unauthorized("token required")
        return api.ok(JsonArray().apply {
            bookings.filter { it.userId == user["user_id"].asString }.forEach { add(json(it)) }
        })
    }

    fun booking(call: Call, id: String): JsonObject {
        val booking = own(call, id) ?: return api.fail(103, "booking not found")
        return api.ok(JsonArray().apply { add(json(booking)) })
    }

    fun cancel(call: Call, id: String): JsonObject {
        val booking = own(call, id) ?: return api.fail(103, "booking not found")
        bookings.remove(booking)
        return api.ok(JsonArray(), "Booking ${booking.number} cancelled")
    }

    /** The stations and portals of the indoor map (no credentials, as the app calls it). */
    fun wayfinder(call: Call) = call.reply(200, api.ok(seed.getValue("wayfinder")))

    /** The indoor map page: the way from station start to station to. */
    fun mapIndoor(call: Call) {
        val map = seed.getValue("wayfinder").asJsonObject
        val points = (map.getAsJsonArray("stations") + map.getAsJsonArray("portals")).map { it.asJsonObject }
        fun name(id: String?) = points.firstOrNull { it["station_id"].asString == id }?.let {
            "${it["station_name"]?.asString ?: "stairs to floor ${it["floor_to"].asString}"} (floor ${it["floor_id"].asString})"
        }
        val from = name(call.query["start"])
        val to = name(call.query["to"])
        val text = if (from != null && to != null) "From $from to $to" else "Choose where you are and where to go."
        val html = "<html><head><meta charset=\"utf-8\"><title>Indoor map</title></head><body><p>$text</p></body></html>"
        call.send(200, html.toByteArray(), "text/html; charset=utf-8")
    }

    private fun places() = seed.getValue("services").asJsonArray.map { it.asJsonObject }

    private fun place(id: String) = places().firstOrNull { it["is_id"].asString == id }

    /** The call's user's booking [id], or null. */
    private fun own(call: Call, id: String): Booking? {
        val user = api.namedUser(call) ?: throw Unauthorized("token required")
        return bookings.firstOrNull { it.id == id && it.userId == user["user_id"].asString }
    }

    /** A text, or its texts in every language. */
    private fun texts(json: JsonElement): List<String> =
        if (json.isJsonObject) json.asJsonObject.entrySet().map { it.value.asString } else listOf(json.asString)

    /** A booking as the app's BookingQue model has it. */
    private fun json(booking: Booking) = JsonObject().apply {
        val place = booking.place
        addProperty("booking_id", booking.id)
        addProperty("booking_user_id", booking.userId)
        addProperty("booking_number", booking.number)
        addProperty("booking_person", "${booking.person}")
        addProperty("booking_date", booking.made.toLocalDate().toString())
        addProperty("booking_date_time", booking.made.format(DateTimeFormatter.ofPattern("HH:mm")))
        addProperty("booking_time", "${booking.remaining()}")
        addProperty("booking_status", "1")
        add("booking_status_name", WAITING)
        for (field in PLACE_FIELDS) add("booking_$field", place[field])
        addProperty("booking_is_pin", place["is_pin"].asString.toIntOrNull() ?: 0)
        addProperty("booking_is_sort", place["is_sort"].asString.toIntOrNull() ?: 0)
    }

    companion object {
        val PLACE_FIELDS = listOf(
            "is_id", "is_name", "is_detail", "is_address", "is_img", "is_img_cover", "is_email",
            "is_floor", "is_open", "is_telephone"
        )
        val WAITING = JsonObject().apply {
            addProperty("en", "Waiting")
            addProperty("th", "รอคิว")
        }
    }
}
