/*
 * Shows Banners.Section2 items as rounded image tiles with a close control, in list_slide_banner
 * rows. setItem replaces the list and the Context at once and redraws all rows. Each bind casts
 * the stored Context to BaseActivity to load banner_img through setPicGlide. Taps are passed to
 * the one OnClickImageListener, which needs registering before any tap because its calls use !!.
 */
package com.renralin.utapao.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.Banners
import com.joooonho.SelectableRoundedImageView

class BannerTwoAdapter : RecyclerView.Adapter<BannerTwoViewHolder>() {
    private var list: List<Banners.Section2> = ArrayList()
    private lateinit var context: Context

    private var listener: OnClickImageListener? = null

    interface OnClickImageListener {
        fun onClickBannerTwo(model: Banners.Section2)
        fun onClickDeleteBannerTwo(delete: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerTwoViewHolder {
        return BannerTwoViewHolder(parent)
    }

    @SuppressLint("Recycle")
    override fun onBindViewHolder(holder: BannerTwoViewHolder, position: Int) {
        val index = list[position]

        // The this@BannerTwoAdapter qualifier is needed because inside run a plain context means
        // the item View's context, not the one passed to setItem.
        holder.itemView.run {
            (this@BannerTwoAdapter.context as BaseActivity).setPicGlide(
                this@BannerTwoAdapter.context,
                index.banner_img,
                findViewById<SelectableRoundedImageView>(R.id.ivPicture)
            )

            findViewById<SelectableRoundedImageView>(R.id.ivPicture).setOnClickListener {
                listener!!.onClickBannerTwo(index)
            }

            // Always reports true with no index or model, so the caller cannot learn which tile's
            // close view was tapped.
            findViewById<LinearLayout>(R.id.ivClose).setOnClickListener {
                listener!!.onClickDeleteBannerTwo(true)
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItem(context: Context, mData: List<Banners.Section2>) {
        this.list = mData
        this.context = context
        notifyDataSetChanged()
    }

    fun setOnClickCardListener(listener: OnClickImageListener) {
        this.listener = listener
    }
}
