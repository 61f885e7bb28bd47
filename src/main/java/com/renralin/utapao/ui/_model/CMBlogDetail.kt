/*
 * Bundles a list of BlogDetail entries with a string code, a message and a string status.
 */
package com.renralin.utapao.ui._model

data class CMBlogDetail(
    val code: String,
    val data: List<BlogDetail>,
    val message: String,
    val status: String
)
