package com.renralin.utapao.ui._model

/**
 * Also carries an unread String alongside the suggestion list, like CMNotification.
 */
data class CMSearchTextAuto(
    val code: String,
    val data: List<SearchText>,
    val message: String,
    val status: String,
    val unread: String
)
