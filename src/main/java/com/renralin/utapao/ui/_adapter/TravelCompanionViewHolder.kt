/*
 * Holds one travel companion row, inflated from layout_travel_companion into the parent's layout
 * params without attaching it to the parent.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R

class TravelCompanionViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_travel_companion, parent, false)
    )
}
