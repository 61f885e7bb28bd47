/*
 * Holds an error reply's message with its numeric status code and status text.
 */
package com.renralin.utapao.ui._model

data class ErrorMessage (
  val message: String,
  val status_code: Int,
  val status_message: String
)
