/*
 * Wraps a list of TimeTemp entries with a string code, message and status.
 */
package com.renralin.utapao.ui._model

data class CMWeekTemp(
    val code: String,
    val `data`: List<TimeTemp>,
    val message: String,
    val status: String
)
