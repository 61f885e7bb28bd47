/*
 * Binds flight rows into RecyclerView cards and narrows them by flight number. setItem loads both
 * the full list and the shown list. The filter from getFilter builds a narrowed list from the full
 * one, and publishResults swaps it in as the shown list, which getItemCount and onBindViewHolder
 * read. Binding switches the time layout on isFromSearch and on whether the flight is an arrival.
 * It also maps the free-text status to a label and a tint. A tap on a card goes to the listener
 * from setOnClickCardListener, which has to be set before any card is tapped.
 */
package com.renralin.utapao.ui._adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.utils.DateUtils

import kotlinx.android.synthetic.main.list_tab_fight_info.view.*

import java.util.Locale

class FightInfoListAdapter(private val isFromSearch: Boolean) :
    RecyclerView.Adapter<FightInfoViewHolder>(), Filterable {
    /**
     * Full list from the last setItem call. The filter always searches this list, never the shown
     * one.
     */
    private var listAll: MutableList<FlightInfo> = mutableListOf()
    /**
     * Rows currently shown. Binding, counting and click callbacks all index into this list, so it
     * is the one that filtering replaces.
     */
    private var listDummy: MutableList<FlightInfo> = mutableListOf()
    private var listener: OnClickCardListener? = null

    private var isNumber = 0
    private var isReversed = false
    /**
     * Default status text size in pixels, read from each newly inflated card. Binding resets the
     * status to this size because the counter-closed branch shrinks the text. Without the reset, a
     * recycled card would keep the smaller size for other statuses.
     */
    private var statusTextSize = 0f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FightInfoViewHolder {
        return FightInfoViewHolder(parent).also { statusTextSize = it.itemView.tvStatus.textSize }
    }

    override fun onBindViewHolder(holder: FightInfoViewHolder, position: Int) {
        // The context must be a BaseActivity, since the image loading and the counter text both
        // cast to it; any other host throws ClassCastException.
        val context = holder.itemView.context
        holder.itemView.apply {
            (context as BaseActivity).setPicGlideReSize(
                context, listDummy[position].flight_airlines_logo, ivAirlineImg
            )
            tvFightNumber.text = listDummy[position].flight_number

            tvEndNameFull.text = listDummy[position].flight_destination_name
            tvEndNameShort.text = listDummy[position].flight_destination_short_name

            tvStartNameFull.text = listDummy[position].flight_location_name
            tvStartNameShort.text = listDummy[position].flight_location_short_name

            // Search results show a full date plus time in tvDepartDateTime, while the plain list
            // shows only a time in tvDepartTime.
            if (isFromSearch) {
                tvDepartTime.visibility = View.GONE
                tvDepartDateTime.visibility = View.VISIBLE

                // "A" marks an arrival flight
                if (listDummy[position].flight_sense == "A") {
                    // Arrivals show when the flight lands (to date and time); other flights show
                    // when they leave (from date and time).
                    tvDepartDateTime.text =
                        DateUtils(context).newInstance().getDateNameFull(listDummy[position].flight_to_date) + " " + listDummy[position].flight_to_time
                } else {
                    tvDepartDateTime.text =
                        DateUtils(context).newInstance()
                            .getDateNameFull(listDummy[position].flight_from_date) + " " + listDummy[position].flight_from_time
                }
            } else {
                tvDepartDateTime.visibility = View.GONE
                tvDepartTime.visibility = View.VISIBLE

                // For arrivals, this value is overwritten further down with the arrival time.
                tvDepartTime.text = listDummy[position].flight_from_time
            }

            val counter = listDummy[position].flight_counter_number
            // A null or empty counter shows a plain dash, and either way the badge is tinted gray.
            if (counter != null && counter.isNotEmpty()) {
                tvCounter.text = (context as BaseActivity).setTextEmptyAddDash(counter)
            } else {
                tvCounter.text = "-"
            }
            tvCounter.background.setTint(ContextCompat.getColor(context, R.color.gray))

            // Arrivals hide the check-in block and get an arrival title. This block also replaces
            // the departure time written above with flight_to_time, so an arrival landing at 14:05
            // shows 14:05 under the arrival title.
            if (listDummy[position].flight_sense == "A") {
                checkinLayout.visibility = View.GONE
                departTimeTitle.text =
                    if (isFromSearch) context.getString(R.string.menu_arrival) else context.getString(
                        R.string.arrival_time
                    )
                tvDepartTime.text = listDummy[position].flight_to_time
            } else {
                checkinLayout.visibility = View.VISIBLE
                departTimeTitle.text =
                    if (isFromSearch) context.getString(R.string.menu_departures) else context.getString(
                        R.string.depart_time
                    )
            }

            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSize)
            // Any exception while reading or matching the status falls back to a dash on gray, the
            // same as an empty status.
            try {
                // Matching works on the lowercased text, so 'Check-In Open' and 'check-in open'
                // hit the same branch.
                val status = listDummy[position].flight_status.lowercase(Locale.ROOT)
                if (TextUtils.isEmpty(status)) {
                    tvStatus.text = "-"
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.gray))
                } else if (status.contains("confirm") && !status.contains("confirmed")) {
                    tvStatus.text = context.getString(R.string.flight_status_confirm)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.green))
                } else if (status.contains("check-in open")) {
                    tvStatus.text = context.getString(R.string.flight_status_check_in_open)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.green))
                } else if (status.contains("counter closed")) {
                    // Only this label is shrunk, to 10 sp; the pixel reset above restores the
                    // default size on the next bind.
                    tvStatus.textSize = 10f
                    tvStatus.text = context.getString(R.string.flight_status_counter_closed)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.red))
                } else if (status.contains("boarding")) {
                    tvStatus.text = context.getString(R.string.flight_status_boarding)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.blue))
                } else if (status.contains("delayed")) {
                    tvStatus.text = context.getString(R.string.flight_status_delayed)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.yellow1))
                } else if (status.contains("cancelled")) {
                    tvStatus.text = context.getString(R.string.flight_status_cancelled)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.red))
                } else if (status.contains("gate open")) {
                    tvStatus.text = context.getString(R.string.flight_status_gate_open)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.green))
                } else if (status.contains("gate close")) {
                    tvStatus.text = context.getString(R.string.flight_status_gate_closed)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.red))
                } else if (status.contains("final call")) {
                    tvStatus.text = context.getString(R.string.flight_status_final_call)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.yellow1))
                } else if (status.contains("confirmed")) {
                    tvStatus.text = context.getString(R.string.flight_status_confirmed)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.green))
                } else if (status.contains("landed")) {
                    tvStatus.text = context.getString(R.string.flight_status_landed)
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.green))
                } else {
                    // An unknown status is shown as the lowercased raw text on a gray badge.
                    tvStatus.text = status
                    tvStatus.background.setTint(ContextCompat.getColor(context, R.color.gray))
                }
            } catch (e: Exception) {
                tvStatus.text = "-"
                tvStatus.background.setTint(ContextCompat.getColor(context, R.color.gray))
            }
        }

        // The tap reports the row at the position this card was bound for. A listener must already
        // be set through setOnClickCardListener, or the tap throws.
        holder.itemView.findViewById<CardView>(R.id.btnCardView).setOnClickListener {
            listener!!.onClickCard(listDummy[position])
        }
    }

    fun setItem(list: List<FlightInfo>) {
        // Both lists are fresh copies of the input, so the shown list is reset to every row and
        // any current filter is dropped until it runs again.
        listAll = list.toMutableList()
        listDummy = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listDummy.size

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: FlightInfo)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread, so it only reads listAll and builds
             * a new list without touching what the adapter shows.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val key = constraint.toString()
                // An empty key returns the full list itself. Otherwise it keeps, in order, the
                // rows whose flight number contains the key, ignoring case, so 'tg1' keeps 'TG102'
                // and 'TG115' but not 'PG100'.
                val filtered = if (key.isEmpty()) listAll else {
                    mutableListOf<FlightInfo>().apply {
                        for (row in listAll!!) {
                            if (row.flight_number.lowercase(Locale.ROOT)
                                    .contains(key.lowercase(Locale.ROOT))
                            ) {
                                this.add(row)
                            }
                        }
                    }
                }

                return FilterResults().apply {
                    this.values = filtered
                }
            }

            @Suppress("UNCHECKED_CAST")
            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // This runs on the main thread after performFiltering. Swapping the shown list and
                // redrawing every row keeps getItemCount in step with what is bound.
                listDummy = results!!.values as MutableList<FlightInfo>
                notifyDataSetChanged()
            }
        }
    }
}
