package com.renralin.utapao.ui._model

/**
 * copy() can swap the data list while keeping code, message and status.
 */
data class CMTimeTemp(
    val code: String,
    val data: List<TimeTemp>,
    val message: String,
    val status: String
)
