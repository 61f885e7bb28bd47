/*
 * An immutable record that links a station id and name to a floor id; all three fields are
 * required.
 */
package com.renralin.utapao.ui._model

data class MapFinder(
    val mf_floor_id: String,
    val mf_station_id: String,
    val mf_station_name: String
)
