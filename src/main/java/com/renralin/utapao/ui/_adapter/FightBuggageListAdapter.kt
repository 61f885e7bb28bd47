/*
 * Lists flights with their airline logo, flight number and baggage belt, and filters them by
 * flight number. It keeps two lists: listAll holds everything passed to setItem, and listDummy
 * holds the rows on screen, which the filter replaces. Binding, row taps and the item count all
 * read listDummy, so every position refers to the filtered view. The listener receives the tapped
 * flight from that filtered list.
 */
package com.renralin.utapao.ui._adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.FlightInfo

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONException

class FightBuggageListAdapter : RecyclerView.Adapter<FightBuggageViewHolder>(), Filterable {

    /**
     * The full set from setItem. The filter always searches this list and never the currently
     * filtered one.
     */
    private var listAll: MutableList<FlightInfo> = arrayListOf()
    /**
     * The rows on screen. It is a separate copy from listAll, so narrowing it leaves the full set
     * intact.
     */
    private var listDummy: MutableList<FlightInfo> = arrayListOf()

    private var isReversed = false
    private var isNumber = 0

    //OnclickListener
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FightBuggageViewHolder {
        return FightBuggageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FightBuggageViewHolder, i: Int) {
        val context = holder.itemView.context
        val holderRv = holder.itemView

        try {
            val mActivity = context as BaseActivity

            val flight_airlines_logo = listDummy[i].flight_airlines_logo
            val ivAirlineImg = holder.itemView.findViewById<CircleImageView>(R.id.ivAirlineImg)
            mActivity.setPicGlideReSize(context, flight_airlines_logo, ivAirlineImg)

            holderRv.findViewById<TextView>(R.id.tvFightNumber).text = listDummy[i].flight_number
            // The belt label is visible only when the belt value is non-null and non-empty.
            // Otherwise it is hidden, but its text is still set below.
            if (listDummy[i].flight_baggage_belt != null && listDummy[i].flight_baggage_belt!!.isNotEmpty()) {
                mActivity.setTextEmptyAddDash(listDummy[i].flight_baggage_belt)
                holderRv.findViewById<TextView>(R.id.tvConveyor).visibility = View.VISIBLE
            } else
                holderRv.findViewById<TextView>(R.id.tvConveyor).visibility = View.GONE
            holderRv.findViewById<TextView>(R.id.tvConveyor).text =
                mActivity.setTextEmptyAddDash(listDummy[i].flight_baggage_belt)


        } catch (e: Exception) {

        }
        // This listener is set outside the try, so the row stays tappable even if filling its
        // views throws. It sends the item at the bound index of the filtered list.
        holderRv.setOnClickListener { listener?.onClickCard(listDummy[i]) }
    }

    fun setItem(list: List<FlightInfo>) {
        listAll = list.toMutableList()
        listDummy = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listDummy.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        @Throws(JSONException::class)
        fun onClickCard(model: FlightInfo)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val searchString = charSequence.toString()
                // An empty query returns listAll itself, so clearing the search shows every flight
                // again.
                val filtered: MutableList<FlightInfo> = if (searchString.isEmpty()) listAll
                else {
                    val resultList: MutableList<FlightInfo> = ArrayList()
                    for (x: FlightInfo in listAll) {
                        // This is a case-insensitive substring match. For example, the query "tg1"
                        // keeps "TG101" and "TG12" but not "PG100".
                        if (x.flight_number.lowercase().contains(searchString.lowercase()))
                            resultList += x
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charsequence: CharSequence?, filterresults: FilterResults?) {
                // Replaces the displayed list with the result and redraws all rows, so positions
                // bound earlier now point into the new list.
                listDummy = filterresults?.values as MutableList<FlightInfo>
                notifyDataSetChanged()
            }
        }

    }

}
