/*
 * Holds code, message and status strings alongside a plain list of strings as its payload.
 */
package com.renralin.utapao.ui._model

data class CMFightInfo2(
    val code: String,
    val `data`: List<String>,
    val message: String,
    val status: String
)
