/*
 * Wraps a Data payload with a message and a numeric and a text status.
 */
package com.renralin.utapao.ui._model

data class IndoorList(
    val data: Data,
    val message: String,
    val status_code: Int,
    val status_message: String
)
