/*
 * Describes one flight record for a member, including its list of companions.
 */
package com.renralin.utapao.ui._model

data class DataInfo (
  val __v: Int,
  val _id: String,
  val active_status: Int,
  val companion: List<Companion>,
  val create_by: String = "",
  val create_date: String = "",
  val delete_status: Int,
  val flight_date: String = "",
  val flight_id: String = "",
  val flight_no: String = "",
  val member_id: String = "",
  val update_by: String = "",
  val update_date: String = ""
)
