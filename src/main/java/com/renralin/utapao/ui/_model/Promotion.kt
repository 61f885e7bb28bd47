/*
 * Immutable promotion record with the same shape as Privilege: eight string fields, each
 * defaulting to empty, with dates kept as text.
 */
package com.renralin.utapao.ui._model

data class Promotion(
    val promo_id: String = "",
    val promo_title: String = "",
    val promo_content: String = "",
    val promo_detail: String = "",
    val promo_start_date: String = "",
    val promo_end_date: String = "",
    val promo_img: String = "",
    val promo_type: String = ""
)
