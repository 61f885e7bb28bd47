/*
 * Wraps one Weather payload with its message and both numeric and text status.
 */
package com.renralin.utapao.ui._model

data class CMWeather(
    val data: Weather,
    val message: String,
    val status_code: Int,
    val status_message: String
)
