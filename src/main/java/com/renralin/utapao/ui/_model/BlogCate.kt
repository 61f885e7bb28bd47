/*
 * Models one blog category as five optional string fields, and is Serializable for Java
 * serialization.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class BlogCate(
        val category_cat: String = "",
        val category_detail: String = "",
        val category_id: String = "",
        val category_img: String = "",
        val category_name: String = ""
) : Serializable
