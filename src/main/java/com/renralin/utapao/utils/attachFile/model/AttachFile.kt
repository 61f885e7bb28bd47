package com.renralin.utapao.utils.attachFile.model

import java.io.Serializable

/**
 * One entry of an attachment list. type_id 1 is the "add" button entry, type_id 2 a picture whose
 * file path or URL is path. Serializable, so a list of them travels as an Intent extra.
 */
data class AttachFile(
    val id: Int,
    val type_id: Int,
    val path: String,
    val name: String,
    val type: String,
    val size: String,
    val width: Int,
    val height: Int,
    val url: String
) : Serializable
