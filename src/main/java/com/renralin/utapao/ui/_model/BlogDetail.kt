/*
 * Holds a record of text fields plus a list of photo entries. It implements Serializable so the
 * whole object, including the nested photo list, can go through Java serialization.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

/**
 * Every field except is_lat, is_long and is_photos defaults to an empty string, so a caller must
 * supply only those three. Coordinates stay strings and are not parsed here.
 */
data class BlogDetail(
    val is_address: String = "",
    val is_detail: String = "",
    val is_email: String = "",
    val is_floor: String = "",
    val is_id: String = "",
    val is_img: String = "",
    val is_img_cover: String = "",
    val is_name: String = "",
    val is_open: String = "",
    val is_pin: String = "",
    val is_sort: String = "",
    val is_telephone: String = "",
    val is_booking: String = "",
    val is_type: String = "",
    val is_prefix: String = "",
    val is_time: String = "",
    val is_guests_min: String = "",
    val is_guests_max: String = "",
    val is_density_img: String = "",
    val is_density_title: String = "",
    val is_density_color: String = "",
    val is_location_name: String = "",
    val is_location_detail: String = "",
    val is_lat: String,
    val is_long: String,
    val is_rating_overall: String = "",
    val img_map: String = "",
    val is_img_map: String = "",
    val is_photos: List<BlogDetailPhotos>
) : Serializable
