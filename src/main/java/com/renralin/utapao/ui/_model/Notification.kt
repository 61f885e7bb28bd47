/*
 * Notification record of eight read-only strings that default to empty; it implements Serializable
 * and every field is a String, so the whole object can go through Java serialization.
 */
package com.renralin.utapao.ui._model

import java.io.Serializable

data class Notification(
        val noti_id: String = "",
        val noti_title: String = "",
        val noti_content: String = "",
        val noti_date: String = "",
        val noti_time: String = "",
        val noti_detail: String = "",
        val noti_read: String = "",
        val noti_type: String = ""
        ): Serializable
