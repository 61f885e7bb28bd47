/*
 * Immutable record of six string fields, all defaulted, so it can be built with no arguments.
 */
package com.renralin.utapao.ui._model

data class SearchAll(
	val src_flag: String = "",
	val src_id: String = "",
	val src_img: String = "",
	val src_name: String = "",
	val src_type_id: String = "",
	val src_type_name: String = ""
)
