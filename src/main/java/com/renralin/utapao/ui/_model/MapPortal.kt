/*
 * An immutable record of a station on a floor plus its from and to floor ids, all required
 * strings.
 */
package com.renralin.utapao.ui._model

data class MapPortal(
    val ms_floor_id: String,
    val ms_station_id: String,
    val ms_floor_from: String,
    val ms_floor_to: String
)
