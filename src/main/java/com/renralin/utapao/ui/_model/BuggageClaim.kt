/*
 * Holds one claim record as an immutable value with value-based equality.
 */
package com.renralin.utapao.ui._model

/**
 * Callers must pass __v, active_status and delete_status; text fields default empty.
 */
data class BuggageClaim(
    val __v: Int,
    val _id: String = "",
    val active_status: Int,
    val claim_number: String = "",
    val create_by: String = "",
    val create_date: String = "",
    val delete_status: Int,
    val description: String = "",
    val flight_number: String = "",
    val update_by: String = "",
    val update_date: String = ""
)
