package com.renralin.utapao.ui._model

/**
 * The code and status are Strings here, unlike the Int status_code envelopes.
 */
data class CMSearchAll(
    val code: String,
    val data: List<SearchAll>,
    val message: String,
    val status: String
)
