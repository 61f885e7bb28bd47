/*
 * Shows booking queue entries as cards with a cover image, name, address, queue number and a wait
 * line. setItem replaces the list and redraws every row. Each bind takes the row view's own
 * context as BaseActivity to load the cover image and resolve strings. Card taps go to the one
 * OnClickCardListener, which must be registered before a tap because the handler uses !!.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.BookingQue
import de.hdodenhof.circleimageview.CircleImageView

class BookingQueAdapter : RecyclerView.Adapter<BookingViewHolder>() {
    private var list: List<BookingQue> = ArrayList()

    private var listener: OnClickCardListener? = null

    interface OnClickCardListener {
        fun onClickCard(model: BookingQue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        return BookingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, index: Int) {

        holder.itemView.apply {
            val context: Context = this.context
            val baseActivity = context as BaseActivity
            val bookingQue = list[index]

            baseActivity.setPicGlideReSize(
                baseActivity, list[index].booking_is_img_cover,
                holder.itemView.findViewById<CircleImageView>(R.id.ivBrandImg)
            )

            findViewById<TextView>(R.id.tvBrandName).text = bookingQue.booking_is_name
            findViewById<TextView>(R.id.tvLocationName).text = bookingQue.booking_is_address
            findViewById<TextView>(R.id.tvNumber).text = bookingQue.booking_number

            // With status "1", the wait time is shown, and a time of "0" shows the ready string
            // instead: status "1" with time "15" shows 15. Any other status shows
            // booking_status_name.
            if (bookingQue.booking_status == "1") {
                if (bookingQue.booking_time == "0") {
                    findViewById<TextView>(R.id.tvTimeWait).text =
                        baseActivity.getString(R.string.ready)
                } else {
                    findViewById<TextView>(R.id.tvTimeWait).text = bookingQue.booking_time
                }
            } else {
                findViewById<TextView>(R.id.tvTimeWait).text = bookingQue.booking_status_name

            }

            findViewById<CardView>(R.id.btnCardView).setOnClickListener {
                // list is read when the tap happens, not when the row was bound, so after setItem
                // the tap reports whatever entry sits at this index in the new list.
                listener!!.onClickCard(list[index])
            }
        }

    }

    fun setItem(mData: List<BookingQue>) {
        this.list = mData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
