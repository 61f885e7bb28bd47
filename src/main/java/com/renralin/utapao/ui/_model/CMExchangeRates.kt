/*
 * Bundles a list of ExchangeRates entries with a jwt string, a message and integer and text status
 * fields.
 */
package com.renralin.utapao.ui._model

data class CMExchangeRates (
    val data: List<ExchangeRates>,
    val jwt: String,
    val message: String,
    val status_code: Int,
    val status_message: String
)
