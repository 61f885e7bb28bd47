/*
 * Inflates list_menu_grid and binds a SenseType's name and card image. Image loading goes through
 * BaseActivity, so bind requires the context to be that activity.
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
import com.renralin.utapao.ui._model.SenseType

class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_menu_grid, parent, false)
    )


    fun bind(model: SenseType, itemCount: Int, context: Context, position: Int) {
        // The cast throws ClassCastException if the adapter's context is not a BaseActivity.
        val baseActivity = context as BaseActivity
        val tvMenuName:TextView = itemView.findViewById(R.id.tvMenuName)
        tvMenuName.text = model.menu_name

        baseActivity.setPicGlide(baseActivity,model.menu_img,itemView.findViewById<ImageView>(R.id.btnBgCard))

        // Smaller text so the long label fits the card
        if(model.menu_name=="TRANSPORTATION"){
            val tvMenuName:TextView = itemView.findViewById(R.id.tvMenuName)
            tvMenuName.textSize = 10.0F
        }
    }

    fun getItemView(): View {
        return this.itemView
    }
}
