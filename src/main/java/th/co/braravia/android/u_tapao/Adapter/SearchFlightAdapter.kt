/*
 * Adapts a list of SearchFlight entries to RecyclerView rows inflated from lv_search_flight_item,
 * and shows only each entry's flight value in the flight-number text view.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.lv_search_flight_item.view.*

import th.co.braravia.android.u_tapao.Entity.SearchFlight
import th.co.braravia.android.u_tapao.R

class SearchFlightAdapter(
        val context: Context?,
        private val listItem: List<SearchFlight>): RecyclerView.Adapter<SearchFlightAdapter.SearchFlightViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFlightViewHolder {
        return SearchFlightViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.lv_search_flight_item, parent, false))
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Only the one text view is set on each bind, so any other views in a recycled row keep
     * whatever they held before.
     */
    override fun onBindViewHolder(holder: SearchFlightViewHolder, position: Int) {
        val view = holder.view
        val flight = listItem[position]

        view.txt_search_flightNo.text = flight.flight
    }

    /**
     * The holder keeps only the inflated row, and child views are looked up through it on each
     * bind.
     */
    inner class SearchFlightViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
