/*
 * Carries MapFinder entries plus code, message and status strings and an extra unread string.
 */
package com.renralin.utapao.ui._model

data class CMMapIndoor(
    val code: String,
    val `data`: List<MapFinder>,
    val message: String,
    val status: String,
    val unread: String
)
