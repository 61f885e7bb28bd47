/*
 * Holds one list_booking_que card row, inflated with the parent's layout params and left for
 * RecyclerView to attach.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class BookingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_booking_que,
            parent, false
        )
    ){
    }
}
