/*
 * Pairs a status flag and message with a list of notification entries.
 */
package th.co.braravia.android.u_tapao

data class NotificationModel(
        val status: Boolean,
        val message: String,
        val data: List<NotificationModelData>
)
