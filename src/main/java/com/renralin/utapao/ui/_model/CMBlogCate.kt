/*
 * Bundles a list of BlogCate entries with a message, an integer status code and a status message.
 */
package com.renralin.utapao.ui._model

data class CMBlogCate(
    val data: List<BlogCate>,
    val message: String,
    val status_code: Int,
    val status_message: String
)
