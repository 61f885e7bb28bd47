/*
 * Holds a mutable ArrayList of Country entries, not a read-only List, with code, message and
 * status strings.
 */
package com.renralin.utapao.ui._model

data class CMCountry (
    val code: String,
    val data: ArrayList<Country>,
    val message: String,
    val status: String
)
