/*
 * Shows promotions as a slider of picture and title cells and reports picture taps to a listener,
 * together with the isType label given at construction. Images load through the constructor's
 * context, which must be a BaseActivity.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.Promotion

class SlidePromotionAdapter(val context: Context, private val isType: String) : RecyclerView.Adapter<GalleryViewHolder>() {

    private var list: List<Promotion> = emptyList()
    private var listener: OnClickCardListener? = null

    interface OnClickCardListener {
        /**
         * isType comes back unchanged, so one listener can tell apart sliders built with different
         * labels.
         */
        fun onClickCard(model: Promotion, isType: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val base = context as BaseActivity
        base.setPicGlide(context, list[position].promo_img, holder.itemView.findViewById(R.id.ivPicture))
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = list[position].promo_title
        // Only the picture accepts taps. setOnClickCardListener must be called first, since the
        // listener is read with !!.
        holder.itemView.findViewById<ImageView>(R.id.ivPicture).setOnClickListener {
            listener!!.onClickCard(list[position], isType)
        }
    }

    fun setItem(list0: List<Promotion>) {
        this.list = list0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener0: OnClickCardListener) {
        this.listener = listener0
    }

}
