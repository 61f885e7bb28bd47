/*
 * Shows Banners.Section3 items in list_slide_banner rows, each with a close control. setItem swaps
 * in the list and the Context together and redraws every row. Binding casts that stored Context to
 * BaseActivity and loads banner_img into the rounded image through setPicGlide. Image and close
 * taps reach the one registered OnClickImageListener, and it has to be set before a tap because
 * both handlers dereference it with !!.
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

class BannerThreeAdapter : RecyclerView.Adapter<BannerThreeViewHolder>() {
    private var list: List<Banners.Section3> = ArrayList()
    private lateinit var context: Context

    private var listener: OnClickImageListener? = null

    interface OnClickImageListener {
        fun onClickBannerThree(model: Banners.Section3)
        fun onClickDeleteBannerThree(delete: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerThreeViewHolder {
        return BannerThreeViewHolder(parent)
    }

    @SuppressLint("Recycle")
    override fun onBindViewHolder(holder: BannerThreeViewHolder, position: Int) {
        val index = list[position]


        // Inside run, a bare context would resolve to the item View's own context, so the
        // this@BannerThreeAdapter qualifier picks the Context stored by setItem.
        holder.itemView.run {
            (this@BannerThreeAdapter.context as BaseActivity).setPicGlide(
                this@BannerThreeAdapter.context,
                index.banner_img,
                findViewById<SelectableRoundedImageView>(R.id.ivPicture)
            )

            findViewById<SelectableRoundedImageView>(R.id.ivPicture).setOnClickListener {
                listener!!.onClickBannerThree(index)
            }

            // Passes only true, with no index or model, so the receiver cannot tell which banner's
            // close view fired.
            findViewById<LinearLayout>(R.id.ivClose).setOnClickListener {
                listener!!.onClickDeleteBannerThree(true)
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItem(context: Context, mData: List<Banners.Section3>) {
        this.list = mData
        this.context = context
        notifyDataSetChanged()
    }

    fun setOnClickCardListener(listener: OnClickImageListener) {
        this.listener = listener
    }
}
