/*
 * Holds one booking record as an immutable value, with value-based equality and copy from the data
 * class; every field but two is text that defaults to an empty string.
 */
package com.renralin.utapao.ui._model

/**
 * Because booking_is_pin and booking_is_sort are Int with no default, every construction must pass
 * both, so the class has no no-argument constructor.
 */
data class BookingQue(
    val booking_id: String = "",
    val booking_is_img_cover: String = "",
    val booking_is_name: String = "",
    val booking_is_address: String = "",
    val booking_number: String = "",
    val booking_time: String = "",
    val booking_date: String = "",
    val booking_date_time: String = "",
    val booking_is_detail: String = "",
    val booking_is_email: String = "",
    val booking_is_floor: String = "",
    val booking_is_id: String = "",
    val booking_is_img: String = "",
    val booking_is_open: String = "",
    val booking_is_pin: Int,
    val booking_is_sort: Int,
    val booking_is_telephone: String = "",
    val booking_user_id: String = "",
    val booking_person: String = "",
    val booking_status: String = "",
    val booking_status_name: String = ""
)
