/*
 * Holds a flight record with its companion list; every other field defaults to an empty string.
 */
package com.renralin.utapao.ui._model

data class FlightData(
    val companion: List<FlightCompanion>,
    val covid_id: String="",
    val created_date: String="",
    val flight_date: String="",
    val flight_no: String="",
    val member_id: String="",
    val flight_type: String=""
)
