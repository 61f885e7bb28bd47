/*
 * Binds a list of Promotion records into card rows of a RecyclerView and reports card taps to a
 * listener. setItem swaps in a new list and redraws all rows, onBindViewHolder fills each recycled
 * row from the item at its position, and the tap handler passes that item on. The host must be a
 * BaseActivity, which supplies the image loading and view hiding helpers.
 */
package com.renralin.utapao.ui._adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.Promotion
import com.renralin.utapao.utils.DateUtils

class PromotionListAdapter : RecyclerView.Adapter<BlogListViewHolder>() {

    /**
     * Bound by position; it stays empty until setItem supplies promotions.
     */
    private var list: List<Promotion> = emptyList()
    private var listener: OnClickCardListener? = null

    interface OnClickCardListener {
        fun onClickCard(model: Promotion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder {
        return BlogListViewHolder(parent)
    }

    /**
     * The date line joins the converted start and end dates with a dash.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BlogListViewHolder, position: Int) {
        val context = holder.itemView.context
        val dateUtils = DateUtils(context).newInstance()
        val startDate = dateUtils.convertDateApiToShow(list[position].promo_start_date)
        val endDate = dateUtils.convertDateApiToShow(list[position].promo_end_date)

        // The cast fails unless the list lives inside a BaseActivity.
        val base = context as BaseActivity
        base.setPicGlideReSize(context, list[position].promo_img, holder.itemView.findViewById(R.id.ivBlogBanner))
        holder.itemView.findViewById<TextView>(R.id.tvBlogTitle).text = list[position].promo_title
        holder.itemView.findViewById<TextView>(R.id.tvBlogDate).text = "$startDate - $endDate"

        // Both branches set visibility because a recycled row may have hidden the detail for an
        // earlier item with no text.
        if (base.checkTextIsNotEmpty(list[position].promo_detail)) {
            holder.itemView.findViewById<TextView>(R.id.tvBlogContent).text = list[position].promo_detail
            holder.itemView.findViewById<TextView>(R.id.tvBlogContent).visibility = View.VISIBLE
        } else {
            base.setViewGone(holder.itemView.findViewById<TextView>(R.id.tvBlogContent))
        }

        // The listener is read with !!, so it must be registered before any card can be tapped.
        holder.itemView.findViewById<CardView>(R.id.btnCardView).setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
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
