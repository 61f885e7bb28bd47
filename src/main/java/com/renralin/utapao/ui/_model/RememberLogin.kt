/*
 * Three login strings (memberId, pin, bioAuthen), each defaulting to empty.
 */
package com.renralin.utapao.ui._model

data class RememberLogin(
    val memberId: String = "",
    val pin: String = "",
    val bioAuthen: String = ""
)
