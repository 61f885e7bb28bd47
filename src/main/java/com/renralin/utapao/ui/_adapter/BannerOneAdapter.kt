/*
 * Shows Banners.Section1 items as image tiles, each with a close control. setItem stores both the
 * list and the Context; the list is empty until then, so no row is bound first. The Context is
 * cast to BaseActivity so that setPicGlide can load each banner_img. Taps on either view go to the
 * one OnClickImageListener, which must be registered before a tap because both handlers use !!.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.ui._model.Banners
import th.co.braravia.android.u_tapao.R

class BannerOneAdapter() : RecyclerView.Adapter<BannerViewHolder>() {
    private var list: List<Banners.Section1> = ArrayList()
    private lateinit var context: Context

    private var listener: OnClickImageListener? = null

    interface OnClickImageListener {
        fun onClickBannerOne(model: Banners.Section1)
        fun onClickDeleteBannerOne(delete: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val index = list[position]
        val ivPicture = holder.itemView.findViewById<ImageView>(R.id.ivPicture)
        val lvDelete = holder.itemView.findViewById<LinearLayout>(R.id.ivClose)
        (context as BaseActivity).setPicGlide(context, index.banner_img, ivPicture)

        ivPicture.setOnClickListener {
            listener!!.onClickBannerOne(index)
        }
        lvDelete.setOnClickListener {
            // The delete callback always passes true and gives no position or model, so the
            // listener cannot learn from it which banner's close view was tapped.
            listener!!.onClickDeleteBannerOne(true)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItem(context: Context, mData: List<Banners.Section1>) {
        this.list = mData
        this.context = context
        notifyDataSetChanged()
    }

    fun setOnClickCardListener(listener: OnClickImageListener) {
        this.listener = listener
    }
}
