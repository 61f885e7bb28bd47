/*
 * Binds a list of Privilege records into card rows of a RecyclerView and reports card taps to a
 * registered listener. setItem replaces the whole list and redraws every row, onBindViewHolder
 * fills a recycled row from the item at its position, and the click handler passes that item to
 * the OnClickCardListener. The host context must be a BaseActivity, whose helpers load the banner
 * and hide empty text.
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
import com.renralin.utapao.ui._model.Privilege
import com.renralin.utapao.utils.DateUtils

class PrivilegeListAdapter : RecyclerView.Adapter<BlogPrivilegeListViewHolder>() {

    /**
     * Rows are read from this list by position; it stays empty until setItem is called.
     */
    private var list: List<Privilege> = emptyList()
    private var listener: OnClickCardListener? = null

    interface OnClickCardListener {
        fun onClickCard(model: Privilege)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogPrivilegeListViewHolder {
        return BlogPrivilegeListViewHolder(parent)
    }

    /**
     * The row shows the banner image, title and a date range of the form "start - end", each date
     * first converted from the API format by DateUtils.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BlogPrivilegeListViewHolder, position: Int) {
        val context = holder.itemView.context
        val dateUtils = DateUtils(context).newInstance()
        val startDate = dateUtils.convertDateApiToShow(list[position].privilege_start_date)
        val endDate = dateUtils.convertDateApiToShow(list[position].privilege_end_date)

        // The cast fails unless the RecyclerView is hosted in a BaseActivity.
        val base = context as BaseActivity
        base.setPicGlideReSize(context, list[position].privilege_img, holder.itemView.findViewById(R.id.ivBlogBanner))
        holder.itemView.findViewById<TextView>(R.id.tvBlogTitle).text = list[position].privilege_title
        holder.itemView.findViewById<TextView>(R.id.tvBlogDate).text = "$startDate - $endDate"

        // Visibility is set in both branches because rows are recycled: a row hidden for an empty
        // detail would otherwise stay hidden when it is later reused for an item that has one.
        if (base.checkTextIsNotEmpty(list[position].privilege_detail)) {
            holder.itemView.findViewById<TextView>(R.id.tvBlogContent).text = list[position].privilege_detail
            holder.itemView.findViewById<TextView>(R.id.tvBlogContent).visibility = View.VISIBLE
        } else {
            base.setViewGone(holder.itemView.findViewById<TextView>(R.id.tvBlogContent))
        }

        // setOnClickCardListener must have been called before any card is tapped, since the
        // listener is read with !!.
        holder.itemView.findViewById<CardView>(R.id.btnCardView).setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    /**
     * The new list replaces the old one outright, and every row is redrawn.
     */
    fun setItem(list0: List<Privilege>) {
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
