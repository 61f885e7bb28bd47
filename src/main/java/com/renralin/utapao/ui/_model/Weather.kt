/*
 * Groups current conditions with day and time forecast lists, none of them defaulted.
 */
package com.renralin.utapao.ui._model

data class Weather(
    val wt_current:WtCurrent,
    val wt_forecast_day: List<WtForecastDay>,
    val wt_forecast_time: List<WtForecastTime>
)
