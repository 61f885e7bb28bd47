/*
 * Name and number record with empty defaults; only last_name is fixed after creation.
 */
package com.renralin.utapao.ui._model

data class OCRInfo(
    var first_name: String = "",
    var middle_name: String = "",
    val last_name: String = "",
    var indentify_no: String = ""
)
