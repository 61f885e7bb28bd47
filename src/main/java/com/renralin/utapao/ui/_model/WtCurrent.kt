/*
 * Current city conditions, from air quality through wind, as strings defaulting to empty.
 */
package com.renralin.utapao.ui._model

data class WtCurrent(
    val wt_air_quality: String = "",
    val wt_img: String = "",
    val wt_name: String = "",
    val wt_real_feel: String = "",
    val wt_temp: String = "",
    val wt_wind: String = "",
    val wt_city_name: String = ""
)
