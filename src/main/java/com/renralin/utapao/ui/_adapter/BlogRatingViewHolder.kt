/*
 * Holds one list_blog_rating row, inflated with the parent's layout params and not attached, so
 * RecyclerView can add it.
 */
package com.renralin.utapao.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.MenuHome

class BlogRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_blog_rating,
            parent, false
        )
    )

    fun getItemView(): View {
        return itemView
    }

    @SuppressLint("SetTextI18n")
    fun bind(modelMenu: MenuHome, itemCount: Int, context: Context, position: Int)
    {
        // This cast throws ClassCastException when the given context is not a BaseActivity.
        val activity = context as BaseActivity
    }
}
