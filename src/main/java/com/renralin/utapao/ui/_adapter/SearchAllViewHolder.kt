/*
 * Holds one search result row, inflating list_search_all with the parent's layout params without
 * attaching it, since RecyclerView attaches rows itself.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class SearchAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_search_all, parent, false)
    )

}
