/*
 * Holds one person's identity, contact, trip and symptom details as plain string fields, with the
 * chosen symptom types kept as a java.util.ArrayList.
 */
package com.renralin.utapao.ui._model

import java.util.ArrayList

/**
 * Every property except symptoms_type_list defaults to an empty string, so callers can name only
 * the fields they have but must always pass the list; the generated equals and hashCode compare
 * all properties, including the list's contents at the time of the call.
 */
data class FlightCompanion(
    val _id: String = "",
    val accommodation: String = "",
    val address: String = "",
    val birth_date: String = "",
    val city: String = "",
    val country: String = "",
    val covid_form_fill_type: String = "",
    val email: String = "",
    val first_name: String = "",
    val first_trip: String = "",
    val gender: String = "",
    val identity_no: String = "",
    val last_name: String = "",
    val long_stay: String = "",
    val middle_name: String = "",
    val nation: String = "",
    val next_city: String = "",
    val occupation: String = "",
    val occupation_other: String = "",
    val purpose_visit: String = "",
    val purpose_visit_other: String = "",
    val seat_no: String = "",
    val symptoms: String = "",
    val symptoms_type: String = "",
    val symptoms_type_list: ArrayList<String>,
    val symptoms_type_list_other: String = "",
    val telephone: String = "",
    val tour_group: String = "",
    val vehicle_type: String = "",
    val visa_no: String = "",
    val where_board: String = "",
    val year_income: String = ""
)
