/*
 * Immutable value holder pairing a Notification list with code, message, status and unread
 * strings.
 */
package com.renralin.utapao.ui._model

data class CMNotification(
    val code: String,
    val data: List<Notification>,
    val message: String,
    val status: String,
    val unread: String
)
