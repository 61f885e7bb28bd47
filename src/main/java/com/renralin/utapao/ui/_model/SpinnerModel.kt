package com.renralin.utapao.ui._model

/**
 * One spinner entry: id is the value sent on, name the text shown.
 */
data class SpinnerModel(
    val id: String,
    val name: String
)
