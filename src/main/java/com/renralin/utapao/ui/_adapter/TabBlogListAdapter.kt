/*
 * Shows a searchable list of blog entries as cards in a RecyclerView, each with a banner image,
 * title, content and address line. setItem loads entries into two lists: a full list that only the
 * filter reads, and a displayed list that binding, item count and clicks all read. The filter
 * matches the query against each entry's is_name, ignoring case, and publishes the matches as the
 * new displayed list. Taps on a card go to the listener set through setOnClickCardListener.
 */
package com.renralin.utapao.ui._adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.BlogDetail

import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class TabBlogListAdapter(val isFromMenu: String) : RecyclerView.Adapter<TabBlogListViewHolder>(), Filterable {

    /**
     * listAll holds everything from setItem and is the only list searched; listDummy is what is
     * shown, and it is either a copy of listAll or the latest filter result.
     */
    private var listAll = mutableListOf<BlogDetail>()
    private var listDummy = mutableListOf<BlogDetail>()

    /**
     * Must be set before any card can be tapped, because the click handler dereferences it with
     * !!.
     */
    private var listener: OnClickCardListener? = null

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: BlogDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabBlogListViewHolder {
        return TabBlogListViewHolder(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TabBlogListViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.itemView.apply {

            // --------- set blog image
            try {
                // Any exception thrown while setting up the banner images is caught and ignored
                // here, so the text fields below are still filled.
                val activity: BaseActivity = context as BaseActivity
                val urlDefault = listDummy[position].is_img
                // Both banner views get the same URL; setImageViewVisibility decides from the URL
                // which of the two is shown.
                activity.setImageViewVisibility(urlDefault, findViewById(R.id.ivBlogBanner), findViewById(R.id.ivBlogBanner2))
                activity.setPicGlideReSizeThumbnail(context,
                    urlDefault,
                    findViewById(R.id.ivBlogBanner)
                )
                activity.setPicGlideReSizeThumbnail(context,
                    urlDefault,
                    findViewById(R.id.ivBlogBanner2)
                )
            } catch (ignored: Exception) {
            }
            findViewById<TextView>(R.id.tvBlogTitle).text = listDummy[position].is_name
            findViewById<TextView>(R.id.tvBlogContent).text = listDummy[position].is_detail
            // An is_address value is passed through setTextEmptyAddDash before it is shown.
            findViewById<TextView>(R.id.tvBlogMarkerName).text =
                (context as BaseActivity).setTextEmptyAddDash(listDummy[position].is_address)
            // --------- clicked
            findViewById<CardView>(R.id.btnCardView).setOnClickListener {
                // Reports the entry in the displayed list at the position this row was bound to.
                listener!!.onClickCard(listDummy[position])
            }
        }
    }

    /**
     * Makes two separate copies, so later filtering never changes listAll; this also drops any
     * active filter and redraws every row.
     */
    fun setItem(list: List<BlogDetail>) {
        listAll = list.toMutableList()
        listDummy = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listDummy.size

    // --------- filter ---------
    fun getListSize(): Int = listDummy.size

    @Suppress("unchecked_cast")
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query returns listAll itself, with no copy. A null query turns into the
             * text "null" through Kotlin's nullable toString. For example, the query "sea" matches
             * the names "Seaside" and "OVERSEAS", because both sides are lowercased with
             * Locale.ROOT. Entries whose is_name is null never match.
             */
            override fun performFiltering(chars: CharSequence?): FilterResults {
                val charSearch = chars.toString()
                val filtered = if (charSearch.isEmpty()) listAll else {
                    val filteredList = ArrayList<BlogDetail>()
                    listAll.filter { it.is_name != null }.forEach { model ->
                        if (model.is_name!!.lowercase(Locale.ROOT).contains(charSearch.lowercase(Locale.ROOT))) {
                            filteredList.add(model)
                        }
                    }
                    filteredList
                }
                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Replaces the displayed list as a whole and redraws every row, so getItemCount
                // follows the filter result.
                listDummy = filterResults?.values as MutableList<BlogDetail>
                notifyDataSetChanged()
            }

        }
    }


}
