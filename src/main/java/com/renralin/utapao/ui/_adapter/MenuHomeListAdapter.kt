/*
 * Shows MenuFooter entries as RecyclerView rows bound by MenuHomeViewHolder, and forwards a tap on
 * a row's btnCardMenu to one listener. setItem swaps in a new list and redraws every row, and
 * getItemCount refreshes the cached itemCount that is handed to bind. A listener must be set with
 * setOnClickView before any row is tapped, because the handler uses !!.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R
import com.renralin.utapao.ui._model.MenuFooter

class MenuHomeListAdapter(val context: Context) : RecyclerView.Adapter<MenuHomeViewHolder>() {

    private var itemCount = 0
    private var listener: OnClickViewListener? = null
    private var list = listOf<MenuFooter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHomeViewHolder {
        return MenuHomeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MenuHomeViewHolder, position: Int) {
        holder.bind(list[position], itemCount, context, position)
        val view = holder.itemView
        val linearLayoutCompat: LinearLayout = view.findViewById(R.id.btnCardMenu)

        linearLayoutCompat.setOnClickListener {
            listener!!.onClickListMenu(list[position])
        }
        // The last row has no separator line
        if (getItemCount() - 1 == position) {
            val lineView: View = view.findViewById(R.id.ivLine)
            lineView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        itemCount = list.size
        return itemCount
    }

    fun setItem(list: List<MenuFooter>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickView(listener: OnClickViewListener) {
        this.listener = listener
    }

    /**
     * Returning the position gives every row a distinct view type, so holders are only recycled
     * within the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnClickViewListener {
        fun onClickListMenu(model: MenuFooter)
    }
}
