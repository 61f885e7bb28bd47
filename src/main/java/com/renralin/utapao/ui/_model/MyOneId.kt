/*
 * Record whose fields all default to empty; only qr_code and user_id cannot be reassigned.
 */
package com.renralin.utapao.ui._model

data class MyOneId(
    var expire_sec: String = "",
    var otp_code: String = "",
    val qr_code: String = "",
    var referent_code: String = "",
    val user_id: String = ""
)
