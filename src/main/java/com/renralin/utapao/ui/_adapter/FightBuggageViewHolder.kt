/*
 * Item holder that inflates the list_flight_buggage row layout against the parent without
 * attaching it, so RecyclerView can attach it and the adapter can fill its views.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R

class FightBuggageViewHolder : RecyclerView.ViewHolder {
    constructor(itemView: View) : super(itemView)
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_flight_buggage,
            parent,
            false
        )
    )
}
