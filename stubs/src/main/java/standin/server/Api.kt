// Stand-in for the app's back-end API: the paths of service.APICode under the base URL
// ServiceUrl.apiMain ("<server>api/"), answered from the seed data. Every call needs the app's
// Basic credentials; calls for a user need a JWT issued at login (Authorization-JWT); the language
// header (a lang_id or short name) picks the language of the texts.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.Base64

/**
 * Routes each API call by its method and first path segment to a handler here or in Profiles,
 * Content, Flights, Services or Covid, then localizes the reply's texts. All handlers share the
 * server's seed JSON and the members store. user() finds the caller through the JWT session map,
 * and namedUser() and owner() tie a user_id named in the request to that JWT. The Basic header is
 * checked before routing, so even an unknown path needs it. An unrouted call gets HTTP 404 with
 * code 103; a routed call gets HTTP 200, even when its body carries a failure code from fail().
 */
internal class Api(private val server: StandInServer) {

    private val seed = server.seed
    private val members = server.members
    /**
     * These helpers get this Api while it is still being built, and fields declared below a helper
     * are not yet set when that helper's constructor runs.
     */
    private val profiles = Profiles(server, this)
    val content = Content(server, this)
    val flights = Flights(server, this)
    val services = Services(server, this)
    private val covid = Covid(this)

    fun handle(call: Call, path: List<String>) {
        // The header must equal BASIC character for character; any other value, or none, is
        // refused before any route is chosen.
        if (call.header("Authorization") != BASIC) throw Unauthorized("unauthorized")
        // The language is resolved once per call; an unknown or empty header falls back to the
        // seed's default language.
        val lang = language(call.header("language"))
        // Paths may go on with ids (getflightsdetail/{user_id}/{flight_id}): the first names the call.
        val reply = when ("${call.method} ${path.firstOrNull()}") {
            "GET language" -> ok(seed.getValue("languages"))
            "GET autologin" -> autoLogin(call)
            "POST checklogin" -> checkLogin(call)
            "POST renewotp" -> renewOtp(call)
            "POST myoneid" -> if (call.isMultipart) profiles.registerMyOneId(call) else myOneId(call)
            "PUT myoneid" -> profiles.confirmMyOneId(call, path.last())
            "GET myoneid" -> profiles.myOneIdQr(call, path.last())
            "POST request_otp" -> requestOtp(call)
            "POST confirm_otp" -> confirmOtp(call)
            "GET showcase" -> showcase(call)
            "GET getpromotions" -> ok(promotions())
            "GET suggestions" -> ok(suggestions())
            "GET policy" -> policy(call)
            "GET profile" -> profiles.profile(call, path.last())
            "PUT profile" -> profiles.update(call, path.last())
            "POST register" -> profiles.register(call)
            "POST login" -> profiles.login(call)
            "PUT logout" -> profiles.logout(call, path.last())
            "POST forgotpassword" -> profiles.sendResetLink(call)
            "PUT forgotpassword" -> profiles.resetPassword(call, path.last())
            "GET userprefix" -> ok(seed.getValue("prefixes"))
            "POST ocrimage" -> profiles.ocr(call)
            "GET getprivileges" -> ok(content.privileges())
            "GET customerservicecategory" -> content.categories(call)
            "GET customerservice" -> if (path.size > 1) content.place(call, path.last()) else content.places(call)
            "POST booking" -> content.book(call)
            "GET booking" -> if (path.size > 1) content.booking(call, path.last()) else content.bookings(call)
            "DELETE booking" -> content.cancel(call, path.last())
            "GET getflightinfo" -> flights.board(call)
            "GET getflightsdetail" -> flights.detail(call, path)
            "GET getmyflights" -> flights.myFlights(call, path)
            "POST addmyflight" -> flights.add(call)
            "DELETE removemyflight" -> flights.remove(call, path)
            "POST noticemyflight" -> flights.notice(call)
            "GET getweather" -> flights.weather(call)
            "GET exchangerate" -> flights.exchange(call)
            "GET search" -> flights.search(call)
            "GET baggage_claim" -> services.baggageClaim(call)
            "GET getcountry" -> services.countries()
            "POST lostandfound" -> services.lostAndFound(call)
            "GET notification" -> services.notifications(call, path)
            "PUT notification" -> services.markRead(call, path)
            "GET information" -> services.information()
            "POST feedback" -> services.feedback(call)
            "GET checkflight" -> covid.checkFlight(call)
            "POST covids" -> covid.save(call)
            "GET covids" -> covid.get(call, path)
            "POST deletecovid" -> covid.delete(call)
            else -> return call.reply(404, StandInServer.status(103, "not found: ${call.method} ${path.joinToString("/")}"))
        }
        // Only routed calls reach this line, always with HTTP 200; the outcome is the status code
        // inside the body (101 from ok, the given code from fail).
        call.reply(200, localize(reply, lang))
    }

    internal fun ok(data: JsonElement, message: String = "success"): JsonObject =
        StandInServer.status(101, message).apply { add("data", data) }

    /**
     * Leaves out the "data" key when data is null, so replies such as "otp invalid" carry only the
     * status.
     */
    internal fun fail(code: Int, message: String, data: JsonElement? = null): JsonObject =
        StandInServer.status(code, message).apply { data?.let { add("data", it) } }

    /** The user of the call's JWT; null without one; a JWT this server did not issue is refused. */
    internal fun user(call: Call): JsonObject? {
        val jwt = call.header("Authorization-JWT")
        // With no JWT the caller is anonymous; handlers decide whether that is allowed.
        if (jwt.isEmpty()) return null
        // A JWT that is present but has no session throws instead of being treated as anonymous.
        val session = members.sessions[jwt] ?: throw Unauthorized("invalid token")
        return members.user(session.userId)
    }

    /** The user a call names by user_id (query or body), checked against its JWT. */
    internal fun namedUser(call: Call): JsonObject? {
        // The query's user_id wins over the body's; when neither names one, the caller is the
        // JWT's user, or null.
        val userId = call.query["user_id"] ?: call.field("user_id")
        if (userId.isEmpty()) return user(call)
        return owner(call, userId)
    }

    /** The user a call names by [userId], who must be the user of the call's JWT. */
    internal fun owner(call: Call, userId: String): JsonObject {
        val user = user(call) ?: throw Unauthorized("token required")
        // A JWT of user "7" naming user_id "8" is refused, so one token cannot reach another
        // user's data.
        if (user["user_id"].asString != userId) throw Unauthorized("token of another user")
        return user
    }

    private fun autoLogin(call: Call): JsonObject {
        if (call.header("Authorization-JWT").isEmpty()) throw Unauthorized("token required")
        // user() already throws for an unknown JWT, so fail 103 comes only when the session exists
        // but members.user gives null for its user id.
        return if (user(call) != null) ok(JsonObject()) else fail(103, "account not found")
    }

    private fun checkLogin(call: Call): JsonObject {
        val user = members.find(call.field("verified"))
            ?: return fail(103, "account not found", memberId(""))
        // On failure data still carries member_id "", so the reply keeps the same shape either
        // way.
        return ok(memberId(user["member_id"].asString))
    }

    private fun memberId(id: String) = JsonObject().apply { addProperty("member_id", id) }

    internal fun otpData(otp: Members.Otp?) = JsonObject().apply {
        // The code itself is never sent back: otp_code and qr_code are always empty, and
        // expire_sec is "0" when no OTP was issued.
        addProperty("otp_code", "")
        addProperty("referent_code", otp?.referentCode ?: "")
        addProperty("expire_sec", if (otp == null) "0" else "${members.otpExpireSec}")
        addProperty("qr_code", "")
        addProperty("user_id", otp?.userId ?: "")
    }

    /** Sends a login or register OTP to a phone or e-mail (type "login" / "register"). */
    private fun renewOtp(call: Call): JsonObject {
        val verified = call.field("verified").ifEmpty { call.field("phone") }
        // Members.key() must make something of the value; a blank or unusable phone or e-mail is
        // refused before any lookup.
        if (Members.key(verified).isEmpty()) return fail(103, "phone or e-mail required", otpData(null))
        val type = call.field("type").ifEmpty { "login" }
        val user = members.find(verified)
        // For example, type "register" for a known account gives code 102, and "login" for an
        // unknown one gives 103; only the two ok branches issue an OTP.
        return when {
            type == "register" && user != null -> fail(102, "account already registered", otpData(null))
            type == "register" -> ok(otpData(members.issueOtp(verified, type, "")))
            type == "login" && user != null ->
                ok(otpData(members.issueOtp(verified, type, user["user_id"].asString)))
            type == "login" -> fail(103, "account not found", otpData(null))
            else -> fail(103, "unknown type: $type", otpData(null))
        }
    }

    /** Checks a login or register OTP and logs the user in (CMLogin: jwt and data). */
    private fun myOneId(call: Call): JsonObject {
        val verified = call.field("verified")
        // Both login and register OTPs are accepted here, so this one call serves both flows.
        val error = members.checkOtp(
            verified, call.field("otp_code"), call.field("referent_code"), listOf("login", "register")
        )
        if (error != null) return fail(103, error)
        // A verified phone or e-mail with no account gets a new one, so a register OTP creates the
        // user at this point.
        val user = members.find(verified) ?: members.register(verified)
        // The new session is bound to the user id and to the push token the app sends as
        // token_notification.
        val jwt = members.issueJwt(user["user_id"].asString, call.field("token_notification"))
        return ok(login(user)).apply { addProperty("jwt", jwt) }
    }

    /** Sends an OTP to a new phone or e-mail of the logged-in user (profile edit). */
    private fun requestOtp(call: Call): JsonObject {
        val user = namedUser(call) ?: throw Unauthorized("token required")
        val verified = call.field("verified").ifEmpty { call.field("phone") }
        if (Members.key(verified).isEmpty()) return fail(103, "phone or e-mail required", otpData(null))
        val owner = members.find(verified)
        // This compares by reference, so it passes only when members.find returns the very object
        // that namedUser gave.
        if (owner != null && owner !== user) return fail(103, "already used by another account", otpData(null))
        return ok(otpData(members.issueOtp(verified, "edit_profile", user["user_id"].asString)))
    }

    /** Checks a profile-edit OTP and puts the verified phone or e-mail on the user. */
    private fun confirmOtp(call: Call): JsonObject {
        val user = namedUser(call) ?: throw Unauthorized("token required")
        val verified = call.field("verified")
        // The last OTP for this phone or e-mail must have been issued to this user; this is
        // checked before the code itself.
        if (members.lastOtp(verified)?.userId != user["user_id"].asString) return fail(103, "otp invalid")
        val error = members.checkOtp(
            verified, call.field("otp_code"), call.field("referent_code"), listOf("edit_profile")
        )
        if (error != null) return fail(103, error)
        // A value containing "@" is taken as an e-mail, anything else as a phone. The JsonObject
        // that members gave is changed in place.
        user.addProperty(if (verified.contains("@")) "email" else "phone", verified)
        // The reply repeats the caller's own JWT; no new session is issued.
        return ok(login(user)).apply { addProperty("jwt", call.header("Authorization-JWT")) }
    }

    /** A user as the app's Login model has it. */
    internal fun login(user: JsonObject) = JsonObject().apply {
        // Gson stores a field the user lacks as JSON null, so the reply always has every
        // LOGIN_FIELDS key.
        for (field in LOGIN_FIELDS) add(field, user[field])
    }

    private fun showcase(call: Call): JsonObject {
        val user = namedUser(call)
        val menus = seed.getValue("showcase").asJsonObject
        val unread = user?.let { u ->
            notifications(u["user_id"].asString).count { it.asJsonObject["noti_read"].asString != "1" }
        } ?: 0
        val data = JsonObject().apply {
            add("departure", menus["departure"])
            add("arrival", menus["arrival"])
            add("banners", menus["banners"])
            add("footer", covid.footer(menus["footer"], user))
            addProperty("notice_badge", unread)
            // These flags tell whether any promotion runs today and whether any suggestion
            // resolves to a service.
            addProperty("promotions", promotions().size() > 0)
            addProperty("suggestions", suggestions().size() > 0)
        }
        return ok(data).apply {
            // Only a caller with a user gets the setting block with their phone, e-mail and name.
            if (user != null) add("setting", JsonObject().apply {
                addProperty("member_mobile", user["phone"].asString)
                addProperty("member_email", user["email"].asString)
                add("member_name", user["name"])
            })
        }
    }

    internal fun notifications(userId: String): JsonArray =
        seed.getValue("notifications").asJsonObject.getAsJsonArray(userId) ?: JsonArray()

    /** The promotions running today. */
    private fun promotions(): JsonArray = running(seed.getValue("promotions").asJsonArray, "promo_")

    /** The items running today: from <prefix>start_date to <prefix>end_date. */
    fun running(items: JsonArray, prefix: String): JsonArray {
        // ISO-8601 dates of the same form sort like the dates they name, so plain string
        // comparison works; both the start and the end day count as running.
        val today = LocalDate.now().toString()
        return JsonArray().apply {
            items.map { it.asJsonObject }
                .filter { it["${prefix}start_date"].asString <= today && today <= it["${prefix}end_date"].asString }
                .forEach { add(it) }
        }
    }

    /** The services and places of services.json that suggestions.json names, in its order. */
    private fun suggestions(): JsonArray {
        val services = seed.getValue("services").asJsonArray.map { it.asJsonObject }
        return JsonArray().apply {
            // Ids with no matching is_id in services are dropped; the order of suggestions.json is
            // kept, and an id listed twice appears twice.
            seed.getValue("suggestions").asJsonArray.mapNotNull { id ->
                services.firstOrNull { it["is_id"].asString == id.asString }
            }.forEach { add(it) }
        }
    }

    private fun policy(call: Call): JsonObject {
        val type = call.query["type"] ?: ""
        // A missing type query is looked up as "", and the failure message names the type that was
        // asked for.
        val policy = seed.getValue("policies").asJsonObject.getAsJsonObject(type)
            ?: return fail(103, "policy not found: $type")
        return ok(policy)
    }

    /** The short name of the language a header names by lang_id or short name; else the default. */
    fun language(header: String): String {
        val languages = seed.getValue("languages").asJsonArray.map { it.asJsonObject }
        // A lang_id must match exactly and a short name ignoring case: "TH" finds short name "th".
        // With no match the lang_default "1" entry is used, then the first language; an empty
        // language list throws.
        val match = languages.firstOrNull {
            it["lang_id"].asString == header || it["lang_short_name"].asString.equals(header, true)
        } ?: languages.firstOrNull { it["lang_default"].asString == "1" } ?: languages.first()
        return match["lang_short_name"].asString.lowercase()
    }

    /**
     * A copy of json in one language: every object whose keys are all language short names
     * ({"en": "...", "th": "..."}) becomes its text in lang, else in the default language.
     */
    fun localize(json: JsonElement, lang: String): JsonElement {
        // Codes are lowercased, so an object keyed "EN" is not seen as a text in several languages
        // and is copied as it is.
        val codes = seed.getValue("languages").asJsonArray.map {
            it.asJsonObject["lang_short_name"].asString.lowercase()
        }
        return when {
            json.isJsonArray -> JsonArray().also { copy -> json.asJsonArray.forEach { copy.add(localize(it, lang)) } }
            json.isJsonObject -> {
                val obj = json.asJsonObject
                // An empty object and an object with any key that is not a language are copied key
                // by key instead.
                if (obj.size() > 0 && obj.keySet().all { it in codes }) {
                    // The fallback runs: the asked language, then the one language("") picks, then
                    // the object's first entry. For example, {"en": "Hi"} asked for "th" gives
                    // "Hi".
                    obj[lang] ?: obj[language("")] ?: obj.entrySet().first().value
                } else {
                    // Arrays and objects are rebuilt; primitives are returned as they are, since
                    // Gson primitives are not changed in place.
                    JsonObject().also { copy -> obj.entrySet().forEach { (k, v) -> copy.add(k, localize(v, lang)) } }
                }
            }
            else -> json
        }
    }

    companion object {
        /**
         * handle() compares the whole Authorization value to this by equality: "Basic " followed
         * by the Base64 of the username:password pair, as HTTP Basic authentication forms it.
         */
        val BASIC = "Basic " + Base64.getEncoder()
            .encodeToString("YOUR_API_USERNAME:YOUR_API_PASSWORD".toByteArray())
        /**
         * login() copies these keys in this order; adding a key here adds it to every login and
         * profile-edit reply.
         */
        val LOGIN_FIELDS = listOf(
            "user_id", "member_id", "user_number", "username", "title_id", "title_name", "name",
            "surname", "sex", "phone", "email", "identification", "profile_img", "login_type"
        )
    }
}
