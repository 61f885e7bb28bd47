/*
 * One forecast day's date, image and temperature range, as strings defaulting to empty.
 */
package com.renralin.utapao.ui._model

data class WtForecastDay(
    val wt_date: String = "",
    val wt_day: String = "",
    val wt_img: String = "",
    val wt_temp_max: String = "",
    val wt_temp_min: String = ""
)
