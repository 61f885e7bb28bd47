/*
 * Shows a list of BlogDetail cards. setItem replaces the whole list and redraws every row.
 * onBindViewHolder loads each card's picture and title, then makes a tap on the picture report
 * that item and the constructor's isType string to the registered listener. setOnClickCardListener
 * has to be called before the first tap, because the click handler dereferences the listener with
 * !!.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.BlogDetail

class SlideSuggestionAdapter (
        val context: Context,
        private val isType: String
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    private var listener: OnClickCardListener? = null
    private var list: List<BlogDetail> = emptyList()

    fun setItem(list: List<BlogDetail>){
        this.list = list
        notifyDataSetChanged()
    }

    interface OnClickCardListener {
        fun onClickCard(model: BlogDetail, isType: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.itemView.apply {
            // The picture is loaded only when is_img is non-null. The cast requires the adapter's
            // context to be a BaseActivity, otherwise it throws ClassCastException.
            if(list[position].is_img != null){
                (this@SlideSuggestionAdapter.context as BaseActivity).setPicGlide(this@SlideSuggestionAdapter.context, list[position].is_img!!, findViewById(R.id.ivPicture))
            }
            if(list[position].is_name != null){
                findViewById<TextView>(R.id.tvTitle).text = list[position].is_name
            }

            findViewById<ImageView>(R.id.ivPicture).setOnClickListener {
                // The position is captured at bind time. The same isType value is passed for every
                // card.
                listener!!.onClickCard(list[position], isType)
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
