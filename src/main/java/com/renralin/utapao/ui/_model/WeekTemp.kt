/*
 * Holds one day's image, high and low temperatures as strings, all defaulting to empty.
 */
package com.renralin.utapao.ui._model

data class WeekTemp(val week_temp_id:String = "",
                    val time_temp_day:String = "",
                    val week_temp_img:String = "",
                    val time_temp_high:String = "",
                    val time_temp_low:String = "")
