/*
 * Shows a list of BlogDetailPhotos as preview images in a RecyclerView and reports taps, by
 * adapter position, to an OnClickCardListener. setItem replaces the whole list and rebinds every
 * row. onBindViewHolder passes each item's photo_img and its ivPicPreview view to the hosting
 * BaseActivity's setPicGlide. The context must be a BaseActivity, and setOnClickCardListener
 * should be called before any image can be tapped.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.BlogDetailPhotos

class GalleryBlogAdapter(val context: Context) : RecyclerView.Adapter<GalleryBlogViewHolder>(){

    /**
     * Starts empty, so getItemCount returns 0 until setItem is called.
     */
    private var list: List<BlogDetailPhotos> = emptyList()

    interface OnClickCardListener{
        fun onClickCard(position: Int)
    }
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryBlogViewHolder {
        return GalleryBlogViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GalleryBlogViewHolder, position: Int) {
        val item = holder.itemView

        (context as BaseActivity).run {
            setPicGlide(context, list[position].photo_img
                , item.findViewById(R.id.ivPicPreview))
        }

        holder.itemView.findViewById<ImageView>(R.id.ivPicPreview).setOnClickListener {
            listener!!.onClickCard(position)
        }
    }

    fun setItem(list: List<BlogDetailPhotos>){
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener){
        this.listener = listener
    }
}
