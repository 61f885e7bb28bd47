package com.renralin.utapao.ui._model

/**
 * This is a plain class, not a data class, so equals compares identity and the fields stay
 * reassignable.
 */
class CMUserPrefix(
    var id: String,
    var name: String,
    var data: List<UserPrefix>
)
