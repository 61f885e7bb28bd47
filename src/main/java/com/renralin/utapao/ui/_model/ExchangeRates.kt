/*
 * Holds one exchange-rate record in which every field, including the from and to values, is a
 * string.
 */
package com.renralin.utapao.ui._model

/**
 * Empty-string defaults let ExchangeRates() be built with no arguments.
 */
data class ExchangeRates(
    val exchange_rate_bank_logo: String = "",
    val exchange_rate_bank_name: String = "",
    val exchange_rate_bank_name_shot: String = "",
    val exchange_rate_from: String = "",
    val exchange_rate_title: String = "",
    val exchange_rate_to: String = "",
    val exchange_rate_status: String = "",
    val exchange_rate_status_title: String = ""
)
