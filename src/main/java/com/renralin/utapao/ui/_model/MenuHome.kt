/*
 * Home menu entry whose string fields default to empty; only menu_img has no default, so it must
 * be given.
 */
package com.renralin.utapao.ui._model

data class MenuHome(
        val menu_id : String = "",
        val menu_name : String = "",
        val menu_name_show : String = "",
        val menu_img : Int
)
