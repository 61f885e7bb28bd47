/*
 * Holds one flight record as a serializable data class in which every field is plain text, so
 * times, dates, coordinates and URLs stay unparsed strings.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

/**
 * Most fields default to an empty string and may be omitted, but flight_latitude,
 * flight_longitude, flight_tracker_url and flight_img_map have no default and must be passed.
 * flight_notice is the only nullable field. Being a data class, equality and copy() cover all
 * fields, and Serializable lets instances pass through Java serialization.
 */
data class FlightInfo(
    val flight_my_id: String="",
    val flight_id: String="",
    val flight_number: String="",
    val flight_location_name: String="",
    val flight_location_short_name: String="",
    val flight_destination_name: String="",
    val flight_destination_short_name: String="",
    val flight_from_time: String="",
    val flight_boarding_gate: String="",
    val flight_counter_number: String="",
    val flight_status: String="",
    val flight_airlines_name: String="",
    val flight_airlines_logo: String="",
    val flight_baggage_belt: String="",
    val flight_airlines_short_name: String="",
    val flight_boarding: String="",
    val flight_checkin_close: String="",
    val flight_code: String="",
    val flight_from_date: String="",
    val flight_from_exchange: String="",
    val flight_from_logo: String="",
    val flight_from_nation: String="",
    val flight_gate_close: String="",
    val flight_seat_no: String="",
    val flight_sense: String="",
    val flight_seq: String="",
    val flight_terminal_name: String="",
    val flight_to_date: String="",
    val flight_to_exchange: String="",
    val flight_to_logo: String="",
    val flight_to_nation: String="",
    val flight_to_time: String="",
    val flight_type: String="",
    val flight_notice: String?="",
    val flight_from_currency: String="",
    val flight_to_currency: String="",
    val flight_latitude: String,
    val flight_longitude: String,
    val flight_tracker_url: String,
    val flight_img_map: String
):Serializable {

}
