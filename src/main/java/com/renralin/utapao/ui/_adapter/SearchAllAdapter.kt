/*
 * Shows SearchAll results as cards with a logo, name and type name, narrows them by a name query
 * through Android's Filter, and reports card taps to a listener. setItem stores the same list as
 * both the full set and the shown set; filtering reads only the full set, and publishResults
 * replaces only the shown set. Each new query therefore searches everything, not the previous
 * result. The host context must be a BaseActivity for the image helper.
 */
package com.renralin.utapao.ui._adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.SearchAll
import java.util.Locale

class SearchAllAdapter : RecyclerView.Adapter<SearchAllViewHolder>(), Filterable {

    /**
     * These are the rows currently displayed; each filter result replaces them.
     */
    private var listS: MutableList<SearchAll> = ArrayList()
    /**
     * This full unfiltered set is changed only by setItem.
     */
    private var listAll: List<SearchAll> = emptyList()
    private var listener: OnClickCardListener? = null

    interface OnClickCardListener {
        fun onClickCard(model: SearchAll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAllViewHolder {
        return SearchAllViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SearchAllViewHolder, index: Int) {
        val context = holder.itemView.context
        val base = context as BaseActivity
        base.setPicGlideReSize(context, listS[index].src_img, holder.itemView.findViewById(R.id.ivLogo))
        holder.itemView.findViewById<TextView>(R.id.tvName).text = listS[index].src_name
        holder.itemView.findViewById<TextView>(R.id.tvTypeName).text = listS[index].src_type_name

        // The listener is read with !!, so setOnClickCardListener must come before any tap.
        holder.itemView.findViewById<CardView>(R.id.btnCardView).setOnClickListener {
            listener!!.onClickCard(listS[index])
        }
    }

    fun setItem(list0: List<SearchAll>) {
        this.listS = list0 as MutableList<SearchAll>
        this.listAll = list0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listS.size
    }

    fun setOnClickCardListener(listener0: OnClickCardListener) {
        this.listener = listener0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A query matches when it appears anywhere in the name, ignoring case: for example,
             * "Pat" keeps "Pattaya Beach" because both are lowercased with Locale.ROOT before
             * contains. An empty query returns the full set.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val result = charSequence.toString()
                val filtered: MutableList<SearchAll> =
                    if (result.isEmpty()) {
                        listAll as MutableList<SearchAll>
                    } else {
                        val resultList = ArrayList<SearchAll>()
                        // items without a name never match
                        listAll.filter {
                            it.src_name?.lowercase(Locale.ROOT)?.contains(result.lowercase(Locale.ROOT)) == true
                        }.forEach { resultList.add(it) }
                        resultList
                    }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Only the displayed rows change here, and all of them are redrawn.
                listS = filterResults?.values as MutableList<SearchAll>
                notifyDataSetChanged()
            }
        }
    }

}
