/*
 * Immutable privilege record whose eight string fields all default to empty, so any subset can be
 * supplied; dates stay unparsed strings.
 */
package com.renralin.utapao.ui._model

data class Privilege(
    val privilege_content: String = "",
    val privilege_end_date: String = "",
    val privilege_id: String = "",
    val privilege_img: String = "",
    val privilege_start_date: String = "",
    val privilege_title: String = "",
    val privilege_detail: String = "",
    val privilege_type: String = ""
)
