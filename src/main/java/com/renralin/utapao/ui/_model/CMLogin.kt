/*
 * Bundles a Login payload with a jwt string, message, status_message and integer status_code.
 */
package com.renralin.utapao.ui._model

data class CMLogin(
    val data: Login,
    val jwt: String,
    val message: String,
    val status_code: Int,
    val status_message: String
)
