/*
 * Fills exchange-rate rows by combining each rate entry with one flight record, which supplies
 * both currency names, their exchange labels and the two logos. setItem sets the list and the
 * flight together and redraws. Until setItem runs the list is empty, so no row is bound before the
 * flight exists. Each row shows the rate pair in both directions, built from text already written
 * into the row's rate views.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.ExchangeRates
import com.renralin.utapao.ui._model.FlightInfo

import de.hdodenhof.circleimageview.CircleImageView

class ExchangeRatesOldAdapter(val context: Context) :
    RecyclerView.Adapter<ExchangeRatesListViewHolder>() {

    //vars
    private var listEx: List<ExchangeRates> = emptyList()
    /**
     * Shared by every row. It is assigned only in setItem, which must run before any row binds.
     */
    private lateinit var modelFlight: FlightInfo

    //OnclickListener
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeRatesListViewHolder {
        return ExchangeRatesListViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ExchangeRatesListViewHolder, position: Int) {
        val mActivity = context as BaseActivity
        val holderRv = holder.itemView

        val item = listEx[position]
        val exchange_rate_bank_logo = item.exchange_rate_bank_logo
        val ivExBankLogo = holderRv.findViewById<CircleImageView>(R.id.ivExBankLogo)
        mActivity.setPicGlide(context, exchange_rate_bank_logo, ivExBankLogo)
        holderRv.findViewById<TextView>(R.id.tvExRatesTitle).text = item.exchange_rate_title
        holderRv.findViewById<TextView>(R.id.tvExFromCurrency).text = modelFlight.flight_from_currency
        holderRv.findViewById<TextView>(R.id.tvExToCurrency).text = modelFlight.flight_to_currency

        // Each rate text is the entry's rate value, a space, then the flight's exchange label for
        // that side.
        holderRv.findViewById<TextView>(R.id.tvExFromRates).text = "${item.exchange_rate_from} ${modelFlight.flight_from_exchange}"
        holderRv.findViewById<TextView>(R.id.tvExToRates).text = "${item.exchange_rate_to} ${modelFlight.flight_to_exchange}"

        // These lines read back the two texts set just above, so they must come after them. With
        // "A" and "B" they become "A = B" and "B = A".
        holderRv.findViewById<TextView>(R.id.tvExFromRatesDt).text =
            "${holderRv.findViewById<TextView>(R.id.tvExFromRates).text} = ${holderRv.findViewById<TextView>(R.id.tvExToRates).text}"
        holderRv.findViewById<TextView>(R.id.tvExToRatesDt).text =
            "${holderRv.findViewById<TextView>(R.id.tvExToRates).text} = ${holderRv.findViewById<TextView>(R.id.tvExFromRates).text}"

        // The departure and arrival logos come from the shared flight, so every row shows the same
        // pair.
        val flightFromLogo = modelFlight.flight_from_logo
        val ivExFromLogo = holderRv.findViewById<CircleImageView>(R.id.ivExFromLogo)
        mActivity.setPicGlide(context, flightFromLogo, ivExFromLogo)

        val flightToLogo = modelFlight.flight_to_logo
        val ivExToLogo = holderRv.findViewById<CircleImageView>(R.id.ivExToLogo)
        mActivity.setPicGlide(context, flightToLogo, ivExToLogo)
    }

    /**
     * Replacing the flight here changes the currencies and logos of every row on the next redraw.
     */
    fun setItem(modelEx: List<ExchangeRates>, modelFlight: FlightInfo) {
        listEx = modelEx
        this.modelFlight = modelFlight
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listEx.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: ExchangeRates)
    }
}
