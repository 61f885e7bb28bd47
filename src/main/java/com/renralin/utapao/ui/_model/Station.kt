/*
 * Immutable station record that keeps its coordinates x and y as strings; it has no defaults.
 */
package com.renralin.utapao.ui._model

data class Station(
	val floor_id: String,
	val station_id: String,
	val station_name: String,
	val x: String,
	val y: String
)
