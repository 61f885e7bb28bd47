/*
 * Holds one page inflated from list_gallery_show_zoom, which must contain the ivPicShow PhotoView.
 * It is inflated against the parent but not attached.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class GalleryVPagerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.list_gallery_show_zoom, parent, false))
}
