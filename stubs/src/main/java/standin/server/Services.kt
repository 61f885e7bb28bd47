// Stand-in for the back end's passenger-service calls of the current app: the baggage claim belt of
// an arriving flight, the countries, lost-and-found reports (their fields and pictures, kept in
// memory), each user's notifications and their read flags, the airport's information (about us,
// contact) and feedback (kept in memory). Answered from stubs/data (countries.json,
// information.json, notifications.json) and the flights of Flights.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class Services(private val server: StandInServer, private val api: Api) {

    private val countries = StandInServer.loadSeed("countries").asJsonArray
    private val information = StandInServer.loadSeed("information")

    /** Lost-and-found reports and feedback, as they came. */
    private val reports = server.lostReports
    private val feedback = mutableListOf<JsonObject>()

    /** baggage_claim?flight_number: the belt of that flight arriving today. */
    fun baggageClaim(call: Call): JsonObject {
        val number = call.query["flight_number"] ?: ""
        val flight = api.flights.find(number, LocalDate.now().toString())
            ?: return api.fail(103, "no flight $number today")
        val belt = flight["flight_baggage_belt"].asString
        if (flight["flight_sense"].asString != "A" || belt.isEmpty()) return api.fail(102, "$number has no baggage claim here")
        return api.ok(JsonArray().apply {
            add(JsonObject().apply {
                addProperty("__v", 0)
                addProperty("_id", flight["flight_id"].asString)
                addProperty("active_status", 1)
                addProperty("delete_status", 0)
                addProperty("claim_number", belt)
                addProperty("flight_number", flight["flight_number"].asString)
                addProperty("create_date", flight["flight_to_date"].asString)
            })
        })
    }

    fun countries(): JsonObject = api.ok(countries)

    /** lostandfound (multipart): a report of a lost item with up to ten pictures img0..img9. */
    fun lostAndFound(call: Call): JsonObject {
        val missing = REQUIRED.filter { call.field(it).isEmpty() }
        if (missing.isNotEmpty()) return api.fail(103, "required: ${missing.joinToString()}")
        if (call.field("identification_type") !in listOf("1", "2")) return api.fail(103, "identification type: 1 passport, 2 ID card")
        val country = call.field("country_code")
        if (country != "0" && countries.none { it.asJsonObject["country_code"].asString == country }) {
            return api.fail(103, "unknown country: $country")
        }
        val lostDate = call.field("lost_date")
        val lost = runCatching { LocalDateTime.parse(lostDate, DATE_TIME) }
            .recoverCatching { LocalDate.parse(lostDate).atStartOfDay() }.getOrNull()
            ?: return api.fail(103, "lost date: yyyy-MM-dd HH:mm")
        val id = "LF%04d".format(reports.size + 1)
        val report = JsonObject().apply {
            addProperty("report_id", id)
            addProperty("user_id", api.namedUser(call)?.get("user_id")?.asString ?: "")
            for (field in FIELDS) addProperty(field, call.field(field))
            addProperty("lost_date", lost.format(DATE_TIME))
            add("images", JsonArray().apply {
                (0..9).mapNotNull { call.file("img$it") }.forEachIndexed { n, bytes ->
                    server.uploads["lost-$id-$n.jpg"] = bytes
                    add("{{server}}img/lost-$id-$n.jpg")
                }
            })
            addProperty("report_status", "received")
        }
        reports.add(report)
        return api.ok(report, "Report $id received: we will contact you when your item is found")
    }

    /** notification/{user_id}: the user's notifications, newest first, with the unread count. */
    fun notifications(call: Call, path: List<String>): JsonObject {
        val user = api.owner(call, path.getOrNull(1) ?: "")
        val list = api.notifications(user["user_id"].asString).map { it.asJsonObject }
            .sortedByDescending { "${it["noti_date"].asString} ${it["noti_time"].asString}" }
        return api.ok(JsonArray().apply { list.forEach { add(it) } }).apply {
            addProperty("unread", list.count { it["noti_read"].asString != "1" }.toString())
        }
    }

    /** PUT notification/{noti_id} {read_status}: marks one of the user's notifications read or unread. */
    fun markRead(call: Call, path: List<String>): JsonObject {
        val user = api.namedUser(call) ?: throw Unauthorized("token required")
        val notice = api.notifications(user["user_id"].asString).map { it.asJsonObject }
            .firstOrNull { it["noti_id"].asString == path.getOrNull(1) } ?: return api.fail(103, "notification not found")
        notice.addProperty("noti_read", if (call.field("read_status") == "0") "0" else "1")
        return api.ok(notice)
    }

    fun information(): JsonObject = api.ok(information)

    /** feedback: a rating of 1 to 5, its type and a remark. */
    fun feedback(call: Call): JsonObject {
        val rating = call.field("feedback_rating").toFloatOrNull()
            ?: return api.fail(103, "rating required")
        if (rating < 1 || rating > 5) return api.fail(103, "rating: 1 to 5")
        if (call.field("feedback_type").isEmpty() || call.field("feedback_remark").isEmpty()) {
            return api.fail(103, "type and remark required")
        }
        feedback.add(JsonObject().apply {
            addProperty("feedback_rating", rating)
            for (field in listOf("feedback_type", "feedback_remark")) addProperty(field, call.field(field))
        })
        return api.ok(JsonObject(), "Thank you for your feedback")
    }

    companion object {
        val REQUIRED = listOf("name", "surname", "identification_type", "identification", "detail_asset")
        val FIELDS = REQUIRED + listOf("country_code", "state", "city", "zipcode", "phone", "email", "area_lost")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    }
}
