/*
 * Carries MenuHome entries in a mutable java.util.ArrayList beside code, message and status
 * strings.
 */
package com.renralin.utapao.ui._model

import java.util.ArrayList

data class CMMenuHome(
    val code: String,
    val message: String,
    val status: String,
    val data : ArrayList<MenuHome>
)
