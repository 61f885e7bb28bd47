/*
 * Links a beacon id to a station id and a type, with no defaults.
 */
package com.renralin.utapao.ui._model

data class Ibeacon(
    val ibeacon_id: String,
    val station_id: String,
    val type: String
)
