/*
 * Inflates the list_tab_fight_info card against its parent without attaching it, so RecyclerView
 * adds the view itself when it lays out the row.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R

class FightInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_tab_fight_info, parent, false)
    )
}
