// Stand-in for the back end's member store: the users of stubs/data/users.json (found by phone
// number or e-mail address), the sessions it opens at login (a JWT each), and the one-time codes it
// would send by SMS or e-mail; here each code is printed to stdout and kept for lastOtp.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Members(val users: JsonArray) {

    class Otp(
        val verified: String,
        val code: String,
        val referentCode: String,
        val type: String,
        val userId: String,
        val expiresAt: Long
    )

    class Session(val userId: String, val tokenNotification: String)

    /** Issued JWT -> its session; a JWT not here is refused. */
    val sessions = mutableMapOf<String, Session>()

    /** Phone or e-mail (as key()) -> the last OTP issued for it. */
    val otps = mutableMapOf<String, Otp>()

    /** Password reset token -> the user_id it was sent for; each works once. */
    val resetTokens = mutableMapOf<String, String>()

    /** How long an OTP is good for. */
    var otpExpireSec = 180

    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }

    fun user(userId: String): JsonObject? =
        users.map { it.asJsonObject }.firstOrNull { it["user_id"].asString == userId }

    /** The user whose phone or e-mail is verified, or null. */
    fun find(verified: String): JsonObject? {
        val key = key(verified)
        if (key.isEmpty()) return null
        return users.map { it.asJsonObject }.firstOrNull {
            key(it["phone"].asString) == key || key(it["email"].asString) == key
        }
    }

    /** A new user reached by verified (phone or e-mail), as registering by OTP makes one. */
    fun register(verified: String): JsonObject {
        val next = users.maxOfOrNull { it.asJsonObject["user_id"].asString.toInt() }?.plus(1) ?: 1001
        val byMail = verified.contains("@")
        val user = JsonObject().apply {
            addProperty("user_id", "$next")
            addProperty("member_id", "M$next")
            addProperty("user_number", "UTP%07d".format(next))
            addProperty("username", verified.trim())
            for (field in listOf("title_id", "title_name", "name", "surname", "sex", "identification")) {
                addProperty(field, "")
            }
            addProperty("phone", if (byMail) "" else verified.trim())
            addProperty("email", if (byMail) verified.trim() else "")
            addProperty("profile_img", "{{server}}img/profile-$next.png")
            addProperty("login_type", "general")
        }
        users.add(user)
        return user
    }

    /** The user who signs in with username (or with the phone or e-mail it stands for). */
    fun byUsername(username: String): JsonObject? =
        users.map { it.asJsonObject }.firstOrNull { it["username"].asString.equals(username.trim(), true) }
            ?: find(username)

    fun checkPassword(user: JsonObject, password: String): Boolean =
        password.isNotEmpty() && user["password"]?.asString == password

    /** A new reset token for userId, as the link of a reset e-mail carries it. */
    fun issueResetToken(userId: String): String =
        (1..16).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("").also { resetTokens[it] = userId }

    /** True, and the token used up, when token was issued for userId. */
    fun useResetToken(userId: String, token: String): Boolean =
        resetTokens[token] == userId && resetTokens.remove(token) != null

    fun issueOtp(verified: String, type: String, userId: String): Otp {
        val otp = Otp(
            verified.trim(),
            "%06d".format(random.nextInt(1_000_000)),
            (1..4).map { 'A' + random.nextInt(26) }.joinToString(""),
            type,
            userId,
            System.currentTimeMillis() + otpExpireSec * 1000L
        )
        otps[key(verified)] = otp
        println("OTP for ${otp.verified}: ${otp.code} (ref ${otp.referentCode}, $otpExpireSec s)")
        return otp
    }

    fun lastOtp(verified: String): Otp? = otps[key(verified)]

    /**
     * Checks a code against the last OTP for verified: null when it is right (the OTP is then used
     * up), else the message for the reply.
     */
    fun checkOtp(verified: String, code: String, referentCode: String, types: List<String>): String? {
        val otp = otps[key(verified)]
        if (otp == null || otp.type !in types || otp.referentCode != referentCode) return "otp invalid"
        if (System.currentTimeMillis() > otp.expiresAt) return "otp expire"
        if (otp.code != code) return "otp invalid"
        otps.remove(key(verified))
        return null
    }

    /** A signed JWT for userId, kept as a session. */
    fun issueJwt(userId: String, tokenNotification: String = ""): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = JsonObject().apply {
            addProperty("sub", userId)
            addProperty("iat", System.currentTimeMillis() / 1000)
            addProperty("jti", random.nextLong().toString(16))
        }
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val signature = encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
        val jwt = "$header.$payload.$signature"
        sessions[jwt] = Session(userId, tokenNotification)
        return jwt
    }

    companion object {
        /** Phone numbers by their digits (+66 as 0), e-mail addresses in lower case. */
        fun key(verified: String): String {
            val text = verified.trim().lowercase()
            if (text.contains("@")) return text
            val digits = text.filter { it.isDigit() || it == '+' }
            return if (digits.startsWith("+66")) "0" + digits.removePrefix("+66") else digits
        }
    }
}
