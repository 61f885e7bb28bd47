/*
 * Wraps one list_slide_banner row, inflated with the parent for layout params but not attached,
 * since RecyclerView attaches it.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class BannerTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_slide_banner,
            parent, false
        )
    )
}
