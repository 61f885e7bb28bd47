/*
 * Mirrors SearchAll field for field, yet stays a distinct type the compiler won't interchange.
 */
package com.renralin.utapao.ui._model

data class SearchText(
	val src_flag: String = "",
	val src_id: String = "",
	val src_img: String = "",
	val src_name: String = "",
	val src_type_id: String = "",
	val src_type_name: String = ""
)
