/*
 * Inflates the list_week_temp layout for one forecast-day row, unattached, so RecyclerView
 * attaches the view itself.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R

class FightWeekTempViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_week_temp, parent, false)
    )
}
