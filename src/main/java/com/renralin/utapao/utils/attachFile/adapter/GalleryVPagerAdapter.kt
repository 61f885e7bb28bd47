/*
 * Shows a list of AttachFile entries as zoomable PhotoView pages, one page per file. Each page
 * gets its image by passing the file's path to the hosting BaseActivity's setPicGlide. setItem
 * swaps the list and rebinds all pages. The context must be a BaseActivity, or binding fails with
 * a cast exception.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.attachFile.model.AttachFile
import com.github.chrisbanes.photoview.PhotoView

class GalleryVPagerAdapter(val context: Context) : RecyclerView.Adapter<GalleryVPagerViewHolder>(){

    /**
     * Empty until setItem is called, so no pages are shown.
     */
    private var list: List<AttachFile> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryVPagerViewHolder {
        return GalleryVPagerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GalleryVPagerViewHolder, position: Int) {
        val item = holder.itemView

        (context as BaseActivity).run {
            setPicGlide(context, list[position].path
                , item.findViewById<PhotoView>(R.id.ivPicShow))
        }


    }

    fun setItem(list: List<AttachFile>){
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
