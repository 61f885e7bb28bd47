/*
 * Carries flight details as strings, each defaulting to empty, including a change flag and an old
 * flight number.
 */
package com.renralin.utapao.ui._model

data class FlightInformation(
    val covid_id: String="",
    val flight_type: String="",
    val flight_id: String="",
    val is_myflight_change: String="",
    val myflight_no_old: String="",
)
