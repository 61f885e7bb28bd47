/*
 * Holds one time slot's time, image, temperature and speed as strings, all defaulting to empty.
 */
package com.renralin.utapao.ui._model

data class TimeTemp(val time_temp_id:String = "",
                    val time_temp_time:String = "",
                    val time_temp_img:String = "",
                    val time_temp_temp:String = "",
                    val time_temp_speed:String = "")
