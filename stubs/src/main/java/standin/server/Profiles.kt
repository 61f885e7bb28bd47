// Stand-in for the back end's profile and account calls: the profile of profile/{user_id} (read,
// and changed by a multipart PUT: fields, picture, password checked against the old one), register
// and login by username and password, logout, the password reset by a token the server would
// e-mail as a link (printed to stdout instead), the name prefixes, and the MyOneID steps (ID card
// and selfie pictures, an OTP, then a QR code that expires).
// Its ocrimage call is a plain stand-in: reading an ID card or a passport from a picture is beyond
// it, so it answers the OCR fields from the identity it holds for the uploading member.
package standin.server

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal class Profiles(private val server: StandInServer, private val api: Api) {

    private val members = server.members

    /** user_id -> the name and identification a MyOneID registration waits to confirm by OTP. */
    private val pendingOneIds = mutableMapOf<String, Pair<String, String>>()

    /** How long a MyOneID QR code is good for. */
    var qrExpireSec = 300

    /** A signed-in user as the app's CMLogin has it. */
    private fun signedIn(user: JsonObject, jwt: String, message: String = "success") =
        api.ok(api.login(user), message).apply { addProperty("jwt", jwt) }

    fun profile(call: Call, userId: String): JsonObject =
        signedIn(api.owner(call, userId), call.header("Authorization-JWT"))

    /** Changes what the form holds: a new password (with the old one), fields, the picture. */
    fun update(call: Call, userId: String): JsonObject {
        val user = api.owner(call, userId)
        val password = call.field("password")
        if (password.isNotEmpty() && !members.checkPassword(user, call.field("old_password"))) {
            return api.fail(103, "old password is incorrect")
        }
        checkFields(call, user)?.let { return api.fail(103, it) }
        setFields(call, user)
        if (password.isNotEmpty()) user.addProperty("password", password)
        val message = if (password.isNotEmpty()) "password changed" else "profile saved"
        return signedIn(user, call.header("Authorization-JWT"), message)
    }

    /** Why the form's e-mail, phone or title cannot be the user's; null when they can. */
    private fun checkFields(call: Call, user: JsonObject?): String? {
        val email = call.field("email")
        if (email.isNotEmpty() && !EMAIL.matches(email)) return "invalid e-mail address"
        for (verified in listOf(email, call.field("phone"))) {
            val owner = members.find(verified)
            if (owner != null && owner !== user) return "$verified is already used by another account"
        }
        val title = call.field("title")
        if (title.isNotEmpty() && prefix(title) == null) return "unknown title"
        return null
    }

    /** Puts the form's non-empty fields and picture on the user. */
    private fun setFields(call: Call, user: JsonObject) {
        for (field in listOf("name", "surname", "email", "phone", "identification")) {
            call.field(field).takeIf { it.isNotEmpty() }?.let { user.addProperty(field, it) }
        }
        prefix(call.field("title"))?.let {
            user.add("title_id", it["prefix_id"])
            user.add("title_name", it["prefix_name"])
        }
        call.file("img_profile")?.let {
            val name = "profile-${user["user_id"].asString}-${System.currentTimeMillis()}.jpg"
            server.uploads[name] = it
            user.addProperty("profile_img", "{{server}}img/$name")
        }
    }

    private fun prefix(id: String): JsonObject? =
        server.seed.getValue("prefixes").asJsonArray.map { it.asJsonObject }.firstOrNull { it["prefix_id"].asString == id }

    /** A new account with a username and password (and a phone number or e-mail address). */
    fun register(call: Call): JsonObject {
        val username = call.field("username")
        val verified = call.field("phone").ifEmpty { call.field("email") }
        if (username.isEmpty() || verified.isEmpty() || call.field("password").length < 8) {
            return api.fail(103, "username, phone or e-mail, and a password of 8 characters or more required")
        }
        if (members.byUsername(username) != null) return api.fail(102, "username already registered")
        checkFields(call, null)?.let { return api.fail(103, it) }
        val user = members.register(verified)
        user.addProperty("username", username)
        user.addProperty("password", call.field("password"))
        setFields(call, user)
        return api.ok(api.login(user), "register success")
    }

    /** Login by username and password, or by the social account a user is linked with. */
    fun login(call: Call): JsonObject {
        val social = call.field("social_type")
        val user = if (social.isNotEmpty()) {
            members.users.map { it.asJsonObject }.firstOrNull {
                it["login_type"].asString == social && it["social_id"]?.asString == call.field("social_id")
            }
        } else {
            members.byUsername(call.field("username"))?.takeIf { members.checkPassword(it, call.field("password")) }
        } ?: return api.fail(103, "username or password is incorrect")
        return signedIn(user, members.issueJwt(user["user_id"].asString, call.field("token_notification")))
    }

    fun logout(call: Call, userId: String): JsonObject {
        api.owner(call, userId)
        members.sessions.remove(call.header("Authorization-JWT"))
        return api.ok(JsonObject(), "logout success")
    }

    /** "E-mails" a reset link for the account of an e-mail address. */
    fun sendResetLink(call: Call): JsonObject {
        val email = call.field("email")
        val user = members.find(email)?.takeIf { email.contains("@") } ?: return api.fail(103, "e-mail address not found")
        val userId = user["user_id"].asString
        val token = members.issueResetToken(userId)
        println("Reset link for $email: ${server.baseUrl}resetpassword?token=$token&user_id=$userId")
        return api.ok(JsonObject(), "a reset link was sent to $email")
    }

    fun resetPassword(call: Call, userId: String): JsonObject {
        val user = members.user(userId)
        if (user == null || !members.useResetToken(userId, call.field("token"))) return api.fail(103, "token invalid")
        if (call.field("password").length < 8) return api.fail(103, "password of 8 characters or more required")
        user.addProperty("password", call.field("password"))
        return api.ok(JsonObject(), "password changed")
    }

    /** MyOneID step 1: the member's name, identification, phone, ID card and selfie pictures. */
    fun registerMyOneId(call: Call): JsonObject {
        val user = api.namedUser(call) ?: throw Unauthorized("token required")
        val phone = call.field("phone")
        if (call.field("name").isEmpty() || call.field("identification").isEmpty() || Members.key(phone).isEmpty()) {
            return api.fail(103, "name, identification and phone required")
        }
        if (!isPicture(call.file("img_identification")) || !isPicture(call.file("img_selfie"))) {
            return api.fail(103, "pictures of the ID card and of the face required")
        }
        val userId = user["user_id"].asString
        pendingOneIds[userId] = call.field("name") to call.field("identification")
        return api.ok(api.otpData(members.issueOtp(phone, "myoneid", userId)), "OTP sent to $phone")
    }

    /** MyOneID step 2: the OTP sent to the phone confirms the registration. */
    fun confirmMyOneId(call: Call, userId: String): JsonObject {
        val user = api.owner(call, userId)
        val phone = call.field("phone")
        val pending = pendingOneIds[userId]
        if (pending == null || members.lastOtp(phone)?.userId != userId) return api.fail(103, "otp invalid")
        members.checkOtp(phone, call.field("otp_code"), call.field("referent_code"), listOf("myoneid"))
            ?.let { return api.fail(103, it) }
        pendingOneIds.remove(userId)
        user.addProperty("identification", pending.second)
        user.addProperty("myoneid", pending.first)
        return api.ok(api.login(user), "MyOneID registered")
    }

    /** MyOneID step 3: a QR code of the member's MyOneID, good for qrExpireSec. */
    fun myOneIdQr(call: Call, userId: String): JsonObject {
        val user = api.owner(call, userId)
        if (user["myoneid"] == null) return api.fail(103, "no MyOneID registered")
        val expires = System.currentTimeMillis() / 1000 + qrExpireSec
        val text = "MYONEID:${user["user_number"].asString}:${user["identification"].asString}:$expires"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
        }
        val name = "qr-$userId-$expires.png"
        server.uploads[name] = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return api.ok(JsonObject().apply {
            addProperty("qr_code", "{{server}}img/$name")
            addProperty("expire_sec", "$qrExpireSec")
            addProperty("user_id", userId)
        })
    }

    /**
     * OCR of an ID card ("idcard") or passport picture: the stand-in checks that a picture came,
     * then answers with the member's own name and the number of that document it holds.
     */
    fun ocr(call: Call): JsonObject {
        val user = api.namedUser(call) ?: throw Unauthorized("token required")
        if (!isPicture(call.file("img_indentify"))) return api.fail(103, "no picture of the document")
        val number = when (call.field("type")) {
            "idcard" -> user["identification"].asString.takeIf { it.length == 13 && it.all(Char::isDigit) }
            "passport" -> user["passport_no"]?.asString
            else -> return api.fail(103, "unknown document type")
        }
        if (number.isNullOrEmpty()) return api.fail(103, "the document could not be read")
        return api.ok(JsonObject().apply {
            add("first_name", user["name"])
            addProperty("middle_name", "")
            add("last_name", user["surname"])
            addProperty("indentify_no", number)
        })
    }

    private fun isPicture(bytes: ByteArray?) = bytes != null && ImageIO.read(bytes.inputStream()) != null

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
