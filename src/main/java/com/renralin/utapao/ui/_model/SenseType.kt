/*
 * Immutable record of seven defaulted string fields; it must stay Serializable because Showcase
 * serializes lists of it.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class SenseType(
	val menu_id: String = "",
	val menu_img: String = "",
	val menu_link: String = "",
	val menu_name: String = "",
	val menu_type: String = "",
	val menu_img_map_1: String = "",
	val menu_img_map_2: String = ""
) : Serializable
