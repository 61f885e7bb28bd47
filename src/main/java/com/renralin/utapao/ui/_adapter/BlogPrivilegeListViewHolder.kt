/*
 * Wraps one list_tab_promotion row; inflating with the parent but not attaching lets RecyclerView
 * add the view with correct layout params.
 */
package com.renralin.utapao.ui._adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.R

class BlogPrivilegeListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_tab_promotion,
            parent, false
        )
    )
}
