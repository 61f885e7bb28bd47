/*
 * Wraps one MyOneId payload with message, status_message and an integer status_code.
 */
package com.renralin.utapao.ui._model

data class CMMyOneId(
    val `data`: MyOneId,
    val message: String,
    val status_code: Int,
    val status_message: String
)
