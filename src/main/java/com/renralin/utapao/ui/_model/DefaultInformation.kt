/*
 * Carries a list of DataInfo records with a numeric status and a status text.
 */
package com.renralin.utapao.ui._model

data class DefaultInformation(
  val data: List<DataInfo>,
  val status_code: Int,
  val status_message: String
)
