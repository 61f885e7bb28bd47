/*
 * Holds one menu entry as strings that default to empty, and implements Serializable so instances
 * can pass through Java serialization.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class MenuFooter(
    val menu_id: String = "",
    val menu_img: String = "",
    val menu_link: String = "",
    val menu_name: String = "",
    val menu_type: String = "",
    val menu_img_map_1: String = "",
    val menu_img_map_2: String = "",
):Serializable
