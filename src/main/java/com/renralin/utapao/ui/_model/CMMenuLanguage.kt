/*
 * Holds MenuLanguage entries in a mutable ArrayList with code, message and status strings.
 */
package com.renralin.utapao.ui._model

import java.util.ArrayList

data class CMMenuLanguage(
    val code: String,
    val `data`: ArrayList<MenuLanguage>,
    val message: String,
    val status: String
)
