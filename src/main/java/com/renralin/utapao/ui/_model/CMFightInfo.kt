/*
 * Bundles a list of FlightInfo entries with a string code, a message and a string status.
 */
package com.renralin.utapao.ui._model

data class CMFightInfo(
    val code: String,
    val data: List<FlightInfo>,
    val message: String,
    val status: String
)
