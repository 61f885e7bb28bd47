/*
 * Holds bottom and middle menu lists and implements java.io.Serializable.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class Footer(
    val bottom: List<MenuFooter>,
    val middle: List<MenuFooter>
): Serializable
