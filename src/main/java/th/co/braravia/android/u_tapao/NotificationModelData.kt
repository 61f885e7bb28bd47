/*
 * Holds one notification's message, flight number, topic, date and remaining time, all as strings.
 */
package th.co.braravia.android.u_tapao

data class NotificationModelData(
        val message: String,
        val flightNo: String,
        val topic: String,
        val date: String,
        val remainingTime: String
)
