/*
 * Wraps a single FlightInformation object, not a list, with a code, a message and a status.
 */
package com.renralin.utapao.ui._model

data class CMCheckFlight(
    val code: String,
    val data: FlightInformation,
    val message: String,
    val status: String
)
