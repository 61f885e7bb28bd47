/*
 * Pairs code, message and status strings with one Information payload, compared by value.
 */
package com.renralin.utapao.ui._model

data class CMInformation(
    val code: String,
    val `data`: Information,
    val message: String,
    val status: String
)
