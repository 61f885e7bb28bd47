/*
 * Lists Notification records in a RecyclerView. Each row shows a title, the content, a formatted
 * date, the time and an unread dot, and a tapped card is passed to one listener. The list changes
 * only through setItem, which redraws every row. Each bind builds a DateUtils from the row's
 * context to turn noti_date into a full day name. setOnClickCardListener must be called before any
 * card is tapped.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renralin.utapao.R
import com.renralin.utapao.ui._model.Notification
import com.renralin.utapao.utils.DateUtils

import androidx.recyclerview.widget.RecyclerView

class NotificationAdapter() : RecyclerView.Adapter<NotificationViewHolder>() {

    private var listener: OnClickCardListener? = null
    private var list: List<Notification> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, index: Int) {
        val context: Context = holder.itemView.context
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = list[index].noti_title
        view.findViewById<TextView>(R.id.tvContent).text = list[index].noti_content

        val dateUtils = DateUtils(context)
        view.findViewById<TextView>(R.id.tvDate).text =
            dateUtils.getDayNameFull(list[index].noti_date)
        view.findViewById<TextView>(R.id.tvTime).text = list[index].noti_time

        val unreadDotImageView = view.findViewById<ImageView>(R.id.unreadDotImageView)
        // Only the exact string "1" counts as read, and any other value shows the dot. Both
        // branches set the visibility, so a recycled row does not keep the previous row's state.
        if(list[index].noti_read=="1"){
            unreadDotImageView.visibility = View.GONE
        } else {
            unreadDotImageView.visibility = View.VISIBLE
        }

        val cardView: LinearLayout = view.findViewById(R.id.btnCardView)
        cardView.setOnClickListener {
            // The index captured at bind time picks the record when the tap happens.
            listener!!.onClickCard(list[index])
        }
    }

    fun setItem(list: List<Notification>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: Notification)
    }
}
