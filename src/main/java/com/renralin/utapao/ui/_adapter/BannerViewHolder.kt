/*
 * Holds one list_slide_banner row; inflation uses the parent's layout params without attaching,
 * leaving RecyclerView to add the view.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_slide_banner,
            parent, false
        )
    )
}
