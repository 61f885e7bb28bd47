/*
 * Shows SenseType items as grid cards in a RecyclerView and reports a tapped card to one listener.
 * setItem replaces the list and redraws every card, and getItemCount also caches the size in
 * itemCount, which is passed to each MenuViewHolder.bind. setOnClickView must be called before any
 * card is tapped, because the click handler dereferences the listener with !!.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R
import com.renralin.utapao.ui._model.SenseType

class MenuHomeGridAdapter(val context: Context) : RecyclerView.Adapter<MenuViewHolder>() {

    private var itemCount = 0
    private var listener: OnClickViewListener? = null
    private var list: ArrayList<SenseType> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val model = list[position]
        holder.bind(model, itemCount, context, position)

        val btnBgCard: ImageView = holder.itemView.findViewById(R.id.btnBgCard)
        btnBgCard.setOnClickListener {
            // The list is read when the tap happens, using the position captured when the row was
            // bound.
            listener!!.onClickGridMenu(list[position])
        }
    }

    override fun getItemCount(): Int {
        itemCount = list.size
        return itemCount
    }

    fun setItem(list: ArrayList<SenseType>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickView(listener: OnClickViewListener) {
        this.listener = listener
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnClickViewListener {
        fun onClickGridMenu(model: SenseType)
    }
}
