/*
 * Holds one row inflated from list_slide_promotion, which SlideSuggestionAdapter binds with
 * picture and title data.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R

class SuggestionViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.list_slide_promotion, parent, false))
}
