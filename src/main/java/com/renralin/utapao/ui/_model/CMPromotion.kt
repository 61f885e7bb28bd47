package com.renralin.utapao.ui._model

/**
 * As a data class, equality compares all four fields, including the whole list.
 */
data class CMPromotion(
    val code: String,
    val data: List<Promotion>,
    val message: String,
    val status: String
)
