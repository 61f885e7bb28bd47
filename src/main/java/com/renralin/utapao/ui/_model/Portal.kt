/*
 * Immutable record of six required strings: floor ids, station id, and x/y kept as text.
 */
package com.renralin.utapao.ui._model

data class Portal(
    val floor_from: String,
    val floor_id: String,
    val floor_to: String,
    val station_id: String,
    val x: String,
    val y: String
)
