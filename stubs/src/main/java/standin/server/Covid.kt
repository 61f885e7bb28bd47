// Stand-in for the back end's health declaration (covid) forms: the check of a member's flight
// (checkflight: the member's form for it, and whether the member's saved flight of that day
// changes), the forms themselves (covids: save, the member's last forms, one form by id;
// deletecovid), kept in memory per member, and the home menu's link to the member's coming form.
// A member saves one form per flight: saving again replaces its people. Seed forms of past trips
// are in stubs/data/covids.json (the flight by number and day offset from today).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class Covid(private val api: Api) {

    /** Forms per member (user_id), oldest first. */
    private val forms = mutableMapOf<String, MutableList<JsonObject>>()
    private var lastId = 0

    init {
        StandInServer.loadSeed("covids").asJsonObject.entrySet().forEach { (memberId, seeded) ->
            seeded.asJsonArray.map { it.asJsonObject }.forEach {
                val date = LocalDate.now().plusDays(it["day"].asLong)
                val created = "${LocalDate.now().plusDays(it["created_day"].asLong)} ${it["created_time"].asString}"
                store(memberId, api.flights.find(it["flight_no"].asString, date.toString())!!, it["companion"].asJsonArray, created)
            }
        }
    }

    private fun form(memberId: String, flightId: String) =
        forms[memberId].orEmpty().firstOrNull { it["flight_id"].asString == flightId }

    /** The member's saved flight departing on [date] other than [flightId], as FlightInfo. */
    private fun otherSaved(call: Call, memberId: String, date: String, flightId: String): JsonObject? =
        api.flights.myFlights(call, listOf("getmyflights", memberId))["data"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["flight_sense"].asString == "D" && it["flight_from_date"].asString == date && it["flight_id"].asString != flightId }

    /** checkflight?member_id&flight_date&flight_no&flight_type */
    fun checkFlight(call: Call): JsonObject {
        val memberId = api.owner(call, call.query["member_id"] ?: "")["user_id"].asString
        val date = call.query["flight_date"] ?: ""
        val flight = api.flights.find(call.query["flight_no"] ?: "", date)
            ?.takeIf { it["flight_sense"].asString == "D" && it["flight_type"].asString == call.query["flight_type"] }
            ?: return api.fail(103, "flight not found")
        val flightId = flight["flight_id"].asString
        val old = otherSaved(call, memberId, date, flightId)
        return api.ok(JsonObject().apply {
            addProperty("covid_id", form(memberId, flightId)?.get("_id")?.asString ?: "")
            addProperty("flight_id", flightId)
            addProperty("flight_type", flight["flight_type"].asString)
            addProperty("is_myflight_change", if (old == null) "0" else "1")
            addProperty("myflight_no_old", old?.get("flight_number")?.asString ?: "")
        })
    }

    /** POST covids: the form of a member's flight with its people; the member's saved flight of that day becomes this one. */
    fun save(call: Call): JsonObject {
        val memberId = api.owner(call, call.field("member_id"))["user_id"].asString
        val date = call.field("flight_date")
        val flight = api.flights.find(call.field("flight_no"), date)
            ?.takeIf { it["flight_id"].asString == call.field("flight_id") }
            ?: return api.fail(103, "flight not found")
        val people = call.body["companion"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        if (people.size() == 0) return api.fail(103, "no traveller on the form")
        val missing = REQUIRED.filter { field -> people.any { it.asJsonObject[field]?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank() } }
        if (missing.isNotEmpty()) return api.fail(103, "required: ${missing.joinToString()}")
        val flightId = flight["flight_id"].asString
        val id = store(memberId, flight, people, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        otherSaved(call, memberId, date, flightId)?.let { old ->
            api.flights.mine.getValue(memberId).first { it["flight_my_id"] == old["flight_my_id"] }
                .addProperty("flight_id", flightId)
        }
        return api.ok(JsonObject().apply {
            addProperty("covid_id", id)
            addProperty("flight_id", flightId)
            addProperty("flight_type", flight["flight_type"].asString)
        })
    }

    /** Keeps the member's form of [flight] (FlightInfo) with [people], replacing the one before; its id. */
    private fun store(memberId: String, flight: JsonObject, people: JsonArray, created: String): String {
        val flightId = flight["flight_id"].asString
        val form = form(memberId, flightId) ?: JsonObject().also {
            it.addProperty("_id", "CV${++lastId}")
            forms.getOrPut(memberId) { mutableListOf() }.add(it)
        }
        val id = form["_id"].asString
        form.addProperty("member_id", memberId)
        form.addProperty("flight_id", flightId)
        form.addProperty("flight_no", flight["flight_number"].asString)
        form.addProperty("flight_date", flight["flight_from_date"].asString)
        form.addProperty("flight_type", flight["flight_type"].asString)
        form.addProperty("create_date", created)
        form.add("companion", JsonArray().apply {
            people.forEachIndexed { i, p -> add(p.deepCopy().asJsonObject.apply { addProperty("_id", "$id-${i + 1}") }) }
        })
        return id
    }

    /** GET covids?member_id&last: the member's last forms, newest first; GET covids/{covid_id}: one form. */
    fun get(call: Call, path: List<String>): JsonObject {
        if (path.size > 1) {
            val form = find(call, path[1]) ?: return api.fail(103, "form not found")
            return api.ok(form.deepCopy().apply {
                addProperty("covid_id", form["_id"].asString)
                addProperty("created_date", form["create_date"].asString)
            })
        }
        val memberId = api.owner(call, call.query["member_id"] ?: "")["user_id"].asString
        val last = call.query["last"]?.toIntOrNull() ?: Int.MAX_VALUE
        return api.ok(JsonArray().apply { forms[memberId].orEmpty().asReversed().take(last).forEach { add(it) } })
    }

    /** The form of the call's user by id. */
    private fun find(call: Call, covidId: String): JsonObject? {
        val user = api.user(call) ?: throw Unauthorized("token required")
        return forms[user["user_id"].asString].orEmpty().firstOrNull { it["_id"].asString == covidId }
    }

    /** POST deletecovid {covid_id} */
    fun delete(call: Call): JsonObject {
        val form = find(call, call.field("covid_id")) ?: return api.fail(103, "form not found")
        forms[form["member_id"].asString]!!.remove(form)
        return api.ok(JsonObject(), "form removed")
    }

    /** The home menu's footer, its health form item linking to the user's newest form of a coming flight. */
    fun footer(footer: JsonElement, user: JsonObject?): JsonElement {
        val today = LocalDate.now().toString()
        val id = user?.let { forms[it["user_id"].asString] }.orEmpty().lastOrNull { it["flight_date"].asString >= today }
            ?.get("_id")?.asString ?: return footer
        return footer.deepCopy().apply {
            asJsonObject.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
                .filter { it["menu_id"].asString == "3" }.forEach { it.addProperty("menu_link", id) }
        }
    }

    companion object {
        val REQUIRED = listOf("first_name", "last_name", "identity_no", "nation")
    }
}
