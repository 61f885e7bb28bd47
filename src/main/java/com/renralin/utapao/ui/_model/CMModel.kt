/*
 * Holds only an integer status_code with status_message and message strings, with no payload
 * field.
 */
package com.renralin.utapao.ui._model

data class CMModel(
    val status_code: Int,
    val status_message: String,
    val message: String
)
