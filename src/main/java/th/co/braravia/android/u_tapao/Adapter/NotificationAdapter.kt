/*
 * Feeds a RecyclerView with notification rows: each holder inflates lv_notification_item, and each
 * bind writes one NotificationModelData's message, a time label and a status circle. The time
 * label is cut out of the item's date string, and alertType chooses between a time-only label and
 * a date-plus-time one. The topic string picks one of four circle drawables. The list is read by
 * position and never changed here.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.lv_notification_item.view.*

import th.co.braravia.android.u_tapao.NotificationModelData
import th.co.braravia.android.u_tapao.R

class NotificationAdapter(
        val context: Context?,
        private val listItem: List<NotificationModelData>,
        val alertType: AlertType = AlertType.alert): RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.lv_notification_item, parent, false))
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val view = holder.view
        val data = listItem[position]

        view.txt_message.text = data.message
        // Time part after "T", without the fractional seconds
        val date = data.date.split("T").last().split(".").first()
        // The time part is split on ":" to keep hours and minutes. For example,
        // "<day>T14:30:05.123" gives date "14:30:05", so an alert shows "14:30". A string with no
        // "T" is used whole, and a time with no ":" makes index [1] throw.
        if (alertType == AlertType.alert) {
            view.txt_date.text = "${date.split(":")[0]}:${date.split(":")[1]}"
        } else {
            // Everything before the first "T" is put ahead of the HH:mm part, separated by a
            // space.
            val newDate = data.date.split("T").first()
            view.txt_date.text = "${newDate} ${date.split(":")[0]}:${date.split(":")[1]}"
        }

        // This moves the status image to the end of its parent's child order, so it is drawn over
        // overlapping siblings.
        view.img_notification_status.bringToFront()
        // Topics are matched exactly and are case-sensitive. Landed and Departed map to arrived;
        // Check-In, Remain, Open and Re-timed map to check-in; Final, Closed, Delayed and Cancel
        // map to delayed. None and any other value fall back to the close shape.
        when {
            data.topic == "None" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_close)
            data.topic == "Landed" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_arrived)
            data.topic == "Departed" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_arrived)
            data.topic == "Check-In" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_check_in)
            data.topic == "Remain" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_check_in)
            data.topic == "Open" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_check_in)
            data.topic == "Re-timed" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_check_in)
            data.topic == "Final" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_delayed)
            data.topic  == "Closed" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_delayed)
            data.topic == "Delayed" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_delayed)
            data.topic == "Cancel" -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_delayed)
            else -> view.img_notification_status.setBackgroundResource(R.drawable.shape_circle_status_close)
        }
    }

    inner class NotificationViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
