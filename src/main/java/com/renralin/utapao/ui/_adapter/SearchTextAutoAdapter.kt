/*
 * Feeds suggestions to an autocomplete text field. The filter matches SearchText names against the
 * typed text, publishResults rebuilds the suggestion list, and getView draws each suggestion with
 * an image and a name. getCount, getItem and getView all read the list that the filter rewrites,
 * so the rows shown follow the last published result. The context must be both a BaseActivity and
 * an Activity, for image loading and for inflation.
 */
package com.renralin.utapao.ui._adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.SearchText

/**
 * Suggestion adapter. mListAll is a fixed copy of searchTexts to search, and mList is a separate
 * copy holding the current suggestions. getCount and getItem read mList, not ArrayAdapter's own
 * storage.
 */
class SearchTextAutoAdapter(
    private val mContext: Context,
    private val mLayoutResourceId: Int,
    searchTexts: List<SearchText>
) : ArrayAdapter<SearchText>(mContext, mLayoutResourceId, searchTexts) {

    private val mList: MutableList<SearchText> = ArrayList(searchTexts)
    private val mListAll: List<SearchText> = ArrayList(searchTexts)

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): SearchText {
        return mList[position]
    }

    /**
     * The id is just the position, so it is not stable across filtering.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A fresh row is inflated on every call instead of reusing convertView; any exception inside
     * is printed and not rethrown.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convert = convertView
        try {
            val base = mContext as BaseActivity
            val layoutInflater = (mContext as Activity).layoutInflater
            convert = layoutInflater.inflate(mLayoutResourceId, parent, false)

            val searchText = getItem(position)
            val ivAutoSImg: ImageView = convert.findViewById(R.id.ivAutoSImg)
            val tvAutoSText: TextView = convert.findViewById(R.id.tvAutoSText)
            base.setPicGlide(mContext, searchText.src_img, ivAutoSImg)
            tvAutoSText.text = searchText.src_name
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return convert!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Gives the name that the text field shows once a suggestion is picked.
             */
            override fun convertResultToString(resultValue: Any?): String {
                return (resultValue as SearchText).src_name
            }

            /**
             * The typed text may appear anywhere in the name, ignoring case: startsWith covers
             * index 0 and indexOf > 0 covers later positions. For example, "ko" matches "Kohsamui"
             * as a prefix and "Bangkok" at index 4. A null constraint leaves values unset and
             * count 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val suggestion = ArrayList<SearchText>()
                if (constraint != null) {
                    for (searchText in mListAll) {
                        if (searchText.src_name.lowercase().startsWith(constraint.toString().lowercase())) {
                            suggestion.add(searchText)
                        } else if (searchText.src_name.lowercase().indexOf(constraint.toString().lowercase()) > 0) {
                            suggestion.add(searchText)
                        }
                    }
                    results.values = suggestion
                    results.count = suggestion.size
                }
                return results
            }

            /**
             * The suggestion list is cleared first. It is refilled with the matches when there are
             * any, restored to the full set when the constraint is null, and left empty when a
             * non-null constraint matches nothing.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                mList.clear()
                if (results != null && results.count > 0) {
                    val filter: List<*> = results.values as List<*>
                    for (o in filter) {
                        // The filter values arrive untyped, so only SearchText entries are copied.
                        if (o is SearchText) {
                            mList.add(o)
                        }
                    }
                    notifyDataSetChanged()
                } else if (constraint == null) {
                    mList.addAll(mListAll)
                    notifyDataSetInvalidated()
                }
            }
        }
    }

}
