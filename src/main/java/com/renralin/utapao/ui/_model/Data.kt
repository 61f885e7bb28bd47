/*
 * Groups lists of Ibeacon, Portal and Station records into one holder.
 */
package com.renralin.utapao.ui._model

data class Data (
  val ibeacons: List<Ibeacon>,
  val portals: List<Portal>,
  val stations: List<Station>
)
