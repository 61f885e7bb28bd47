package com.renralin.utapao.ui._model

/**
 * Wraps a single OCRInfo rather than a list, and status_code is an Int.
 */
data class CMOCR(
    val data: OCRInfo,
    val message: String,
    val status_code: Int,
    val status_message: String
)
