/*
 * Inflates list_menu_home and fills its icon and name from a MenuFooter. bind passes the image
 * loading and the name formatting to helpers on BaseActivity, so the context it receives must be
 * that activity.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.MenuFooter

class MenuHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_menu_home, parent, false)
    )

    fun bind(model: MenuFooter, itemCount: Int, context: Context, position: Int) {
        // The cast throws ClassCastException if the adapter was built with any other kind of
        // Context.
        val baseActivity = context as BaseActivity
        baseActivity.setPicGlide(baseActivity,model.menu_img,itemView.findViewById<ImageView>(R.id.ivMenuIcon))
        val tvMenuName:TextView = itemView.findViewById(R.id.tvMenuName)
        tvMenuName.text = baseActivity.setTextSlashNToSpace(model.menu_name)
    }

    fun getItemView(): View {
        return this.itemView
    }
}
