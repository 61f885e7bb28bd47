/*
 * Holds contact and location details; lat and long are strings that default to empty, like every
 * field.
 */
package com.renralin.utapao.ui._model

data class Information(
    val about_us_title : String="",
    val about_us: String="",
    val address:String="",
    val email:String="",
    val img:String="",
    val phone_number:String="",
    val lat: String="",
    val long: String=""
)
