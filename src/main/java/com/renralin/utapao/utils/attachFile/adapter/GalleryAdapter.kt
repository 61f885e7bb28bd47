/*
 * Binds each AttachFile path to a preview image and reports a tapped preview by its position to
 * the registered listener. setItem replaces the whole list and redraws every row.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.attachFile.model.AttachFile

/**
 * The strip of small previews under the gallery pager. The context must be a BaseActivity, because
 * binding casts it to reach setPicGlide.
 */
class GalleryAdapter(val context: Context) : RecyclerView.Adapter<GalleryViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setItem is called.
     */
    private var list: List<AttachFile> = emptyList()

    interface OnClickCardListener {
        fun onClickCard(position: Int)
    }
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = holder.itemView

        (context as BaseActivity).run {
            setPicGlide(context, list[position].path, item.findViewById(R.id.ivPicPreview))
        }

        item.findViewById<ImageView>(R.id.ivPicPreview).setOnClickListener {
            // The position captured at binding is reported. Because setItem redraws every row,
            // each rebind refreshes this captured value.
            listener?.onClickCard(position)
        }
    }

    fun setItem(list: List<AttachFile>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
