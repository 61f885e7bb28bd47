/*
 * Bundles a nested Message with a numeric status code and a status text.
 */
package com.renralin.utapao.ui._model

data class ErrorResponse(
    val message: Message,
    val status_code: Int,
    val status_message: String
)
