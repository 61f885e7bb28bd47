/*
 * Immutable record of four required, non-null strings, compared by value as a data class.
 */
package com.renralin.utapao.ui._model

data class Message(
    val code: String,
    val message: String,
    val name: String,
    val stack: String
)
