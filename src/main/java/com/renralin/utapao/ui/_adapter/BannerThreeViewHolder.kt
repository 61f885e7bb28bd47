/*
 * Wraps one list_slide_banner row; inflating against the parent without attaching gives its layout
 * params while RecyclerView adds the view itself.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class BannerThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_slide_banner,
            parent, false
        )
    )
}
