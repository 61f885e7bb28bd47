package com.renralin.utapao.ui._model

/**
 * Every field is non-nullable, so an empty result needs an empty data list.
 */
data class CMPrivilege(
    val code: String,
    val data: List<Privilege>,
    val message: String,
    val status: String
)
