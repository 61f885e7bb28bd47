/*
 * Bundles a list of BuggageClaim entries with a message, an integer status code and a status
 * message.
 */
package com.renralin.utapao.ui._model

data class CMBuggageClaim(
    val data: List<BuggageClaim>,
    val message: String,
    val status_code: Int,
    val status_message: String
)
