/*
 * Holds one person's identity, contact, travel and symptom details as an immutable record, with
 * every value kept as plain text except the list of symptom types.
 */
package com.renralin.utapao.ui._model

/**
 * Only _id and symptoms_type_list have no default, so every construction must pass both; for
 * example Companion("a1", symptoms_type_list = emptyList()) leaves all other fields as empty
 * strings, and equality compares every field.
 */
data class Companion (
        val _id: String,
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
        val symptoms_type_list: List<String>,
        val symptoms_type_list_other: String = "",
        val telephone: String = "",
        val tour_group: String = "",
        val vehicle_type: String = "",
        val visa_no: String = "",
        val where_board: String = "",
        val year_income: String = "",
)
