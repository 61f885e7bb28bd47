/*
 * Holds one forecast entry as four strings, each empty by default.
 */
package com.renralin.utapao.ui._model

data class WtForecastTime(
    val wt_time: String = "",
    val wt_img: String = "",
    val wt_temp: String = "",
    val wt_wind: String = ""
)
