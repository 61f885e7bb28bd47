package com.renralin.utapao.ui._model

/**
 * Like CMOCR, it uses an Int status_code and wraps one Showcase object.
 */
data class CMShowcase(
    val data: Showcase,
    val message: String,
    val status_code: Int,
    val status_message: String
)
