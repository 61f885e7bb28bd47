/*
 * Carries a BookingQue list and one separate BookingQue in data1, plus message, status and an
 * unread string.
 */
package com.renralin.utapao.ui._model

data class CMBookingQue(
    val code: String,
    val data: List<BookingQue>,
    val data1: BookingQue,
    val message: String,
    val status: String,
    val unread: String
)
