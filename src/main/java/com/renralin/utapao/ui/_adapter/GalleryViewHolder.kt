/*
 * Wraps one row inflated from list_slide_promotion; it keeps no state and binds no data itself.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R

class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The layout is inflated with attachToRoot false so that the RecyclerView, not this
     * constructor, adds the row.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_slide_promotion, parent, false)
    )
}
