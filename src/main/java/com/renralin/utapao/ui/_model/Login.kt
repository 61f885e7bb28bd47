/*
 * Groups one user's account fields into a single immutable value, with every field held as a
 * String.
 */
package com.renralin.utapao.ui._model

/**
 * Every property defaults to an empty string, so calling Login() with no arguments builds a fully
 * blank record.
 */
data class Login(
    val identification: String = "",
    val name: String = "",
    val phone: String = "",
    val sex: String = "",
    val surname: String = "",
    val title_id: String = "",
    val title_name: String = "",
    val user_id: String = "",
    val user_number: String = "",
    val username: String = "",
    val email: String = "",
    val profile_img: String = "",
    val login_type: String = "",
    val member_id: String = "",
    val pin: String = "",
    val bioAuthen: String = "",
)
