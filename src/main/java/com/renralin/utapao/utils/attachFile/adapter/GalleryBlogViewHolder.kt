/*
 * Holds one row inflated from list_gallery_blog. The ViewGroup constructor inflates it against the
 * parent without attaching it, leaving that to RecyclerView.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class GalleryBlogViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.list_gallery_blog, parent, false))
}
