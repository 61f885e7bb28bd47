/*
 * Lists travel companions by full name in a RecyclerView and reports a tap on a row to the
 * listener set through setOnClickCardListener. setItem swaps in a new list and redraws all rows.
 */
package com.renralin.utapao.ui._adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.R
import com.renralin.utapao.ui._model.PersonalInformation

class TravelCompanionAdapter : RecyclerView.Adapter<TravelCompanionViewHolder>() {

    /**
     * Starts empty, so the count is 0 until setItem is called; the list passed to setItem is held
     * directly, not copied.
     */
    private var list: List<PersonalInformation> = listOf()
    /**
     * Must be set before any row can be tapped, because the click handler dereferences it with !!.
     */
    private var listener: OnClickCardListener? = null

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: PersonalInformation)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TravelCompanionViewHolder {
        return TravelCompanionViewHolder(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TravelCompanionViewHolder, position: Int) {
        holder.itemView.context
        holder.itemView.apply {
            // First and last name are joined by one space, so "Ann" and "Lee" show as "Ann Lee".
            findViewById<TextView>(R.id.tvMember).text =
                list[position].firstName + " " + list[position].lastName

            // --------- clicked
            findViewById<LinearLayout>(R.id.blockMember).setOnClickListener {
                // Passes on the entry at the position this row was bound to.
                listener!!.onClickCard(list[position])
            }
        }
    }


    /**
     * There is no diffing, so every row is rebound each time the list is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<PersonalInformation>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

}
