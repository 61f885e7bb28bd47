/*
 * Drives a row of blog category buttons. setItem replaces the categories and setButtonActive
 * records which index is highlighted, and each of them redraws every row. onBindViewHolder loads
 * the icon and name, then styles the row as selected or unselected by comparing its position with
 * the stored index. A tap reports only the position to the listener, which must be registered
 * before the first tap.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.BlogCate

class TabBlogCateAdapter(
    val context: Context
) : RecyclerView.Adapter<TabBlogCateViewHolder>() {

    private var listener: OnClickCardListener? = null
    private var list: List<BlogCate> = emptyList()
    /**
     * Starts at -1, which matches no position, so no button is highlighted until setButtonActive
     * is called.
     */
    private var isSelectIndex = -1

    fun setItem(list: List<BlogCate>){
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * The index is not checked. A value outside 0 until list.size simply leaves every row in the
     * unselected style.
     */
    fun setButtonActive(index: Int){
        isSelectIndex = index
        notifyDataSetChanged()
    }

    interface OnClickCardListener {
        fun onClickTabCategory(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabBlogCateViewHolder {
        return TabBlogCateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TabBlogCateViewHolder, position: Int) {
        holder.itemView.apply {

            // The icon is loaded only when category_img is non-null; the name is set for every row.
            if (list[position].category_img != null) {
                (this@TabBlogCateAdapter.context as BaseActivity).setPicGlide(this@TabBlogCateAdapter.context, list[position].category_img!!, findViewById(R.id.ivCateIcon))
            }
            findViewById<TextView>(R.id.tvCateName).text = list[position].category_name

            // Both branches set the icon tint, text colour and background, so a recycled row never
            // keeps the highlight from its earlier position. For example, after
            // setButtonActive(2), only row 2 gets a white icon and text on the light blue circle.
            if(isSelectIndex == position){
                findViewById<ImageView>(R.id.ivCateIcon).setColorFilter(ContextCompat.getColor(this@TabBlogCateAdapter.context, R.color.white))
                findViewById<TextView>(R.id.tvCateName).setTextColor(ContextCompat.getColor(this@TabBlogCateAdapter.context, R.color.txtWhite))
                findViewById<CardView>(R.id.btnCardView).setBackgroundResource(R.drawable._circle_round_bg_blue_light)
            }
            else{
                findViewById<ImageView>(R.id.ivCateIcon).setColorFilter(ContextCompat.getColor(this@TabBlogCateAdapter.context, R.color.blueLight))
                findViewById<TextView>(R.id.tvCateName).setTextColor(ContextCompat.getColor(this@TabBlogCateAdapter.context, R.color.txtBlack))
                findViewById<CardView>(R.id.btnCardView).setBackgroundResource(R.drawable._circle_round_bg_white)
            }

            findViewById<CardView>(R.id.btnCardView).setOnClickListener {
                // The position is captured when the row is bound. The listener is dereferenced
                // with !!, so a tap before setOnClickCardListener throws.
                listener!!.onClickTabCategory(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener){
        this.listener = listener
    }
}
