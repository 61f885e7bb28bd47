/*
 * Holds one item inflated from list_gallery_preview. The ViewGroup constructor uses the parent's
 * layout params but leaves attaching to RecyclerView.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class GalleryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.list_gallery_preview, parent, false))
}
