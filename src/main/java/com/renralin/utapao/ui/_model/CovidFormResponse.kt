/*
 * Wraps one FlightData result with a message, a numeric status and a status text.
 */
package com.renralin.utapao.ui._model

data class CovidFormResponse (
  val data: FlightData,
  val message: String,
  val status_code: Int,
  val status_message: String
)
