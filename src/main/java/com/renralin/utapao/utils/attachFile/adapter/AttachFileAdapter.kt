/*
 * Shows an attachment list in a RecyclerView, choosing a row layout from each entry's type_id. The
 * caller hands over the whole list through setItem and gets taps back through the listener. The
 * adapter never changes the list itself, so a removal or addition is done by the caller, which
 * then passes the new list to setItem.
 */
package com.renralin.utapao.utils.attachFile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.attachFile.model.AttachFile

/**
 * Rows of an attachment list: a picture (type_id 2) with a remove button, or the add button
 * (type_id 1). With isViewOnly the remove buttons are hidden. The context must be a BaseActivity,
 * because binding casts it to reach setPicGlide.
 */
class AttachFileAdapter(val context: Context, private val isViewOnly: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setItem keeps the caller's list, not a copy, so changes the caller makes to it show only
     * after setItem or another notify call.
     */
    private var list: ArrayList<AttachFile> = ArrayList()

    interface OnAttachFileListener {
        fun onAttachClick()
        fun onRemoveClick(position: Int)
        fun onImageClick(url: String?, ivImage: ImageView, position: Int)
    }
    /**
     * Null until setOnAttachFileListener is called; taps before then are dropped.
     */
    private var listener: OnAttachFileListener? = null

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.view_add_attach_image, parent, false))
    }

    class PlusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.view_add_attach_plus, parent, false))
    }

    /**
     * type_id serves directly as the view type, so onCreateViewHolder receives 1 or 2 for the two
     * kinds of entry.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type_id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 gets the picture row, so an entry with type_id 0 would be
        // drawn as a picture.
        return if (viewType == 1) PlusViewHolder(parent) else ImageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder.itemView
        if (holder is PlusViewHolder) {
            item.findViewById<ImageView>(R.id.add_file).setOnClickListener {
                listener?.onAttachClick()
            }
        } else {
            val ivImage = item.findViewById<ImageView>(R.id.image_attach)
            val btnRemove = item.findViewById<ImageButton>(R.id.btn_remove)
            (context as BaseActivity).run {
                setPicGlide(context, list[position].path, ivImage)
                setViewVisible(btnRemove, !isViewOnly)
            }
            // The position is read when tapped, so a row moved by a removal reports its new place.
            ivImage.setOnClickListener {
                // The position is NO_POSITION while a removed row is still on screen, so a tap on
                // it is ignored.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) listener?.onImageClick(list[index].path, ivImage, index)
            }
            btnRemove.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) listener?.onRemoveClick(index)
            }
        }
    }

    fun setItem(list: ArrayList<AttachFile>) {
        // Every row is rebound, with no item animations.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnAttachFileListener(listener: OnAttachFileListener) {
        this.listener = listener
    }
}
