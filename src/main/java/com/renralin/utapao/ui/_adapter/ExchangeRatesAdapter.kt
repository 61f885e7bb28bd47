/*
 * Shows exchange-rate bank logos as selectable cards, dimming every card except the selected one,
 * and reports taps through a registered listener. setItem with a list swaps the data and redraws
 * all rows. The no-argument setItem redraws with the current list, which lets a caller make a new
 * selection visible. The first time position 0 is bound, the adapter taps that card itself, so the
 * listener must be registered before the list is first shown.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.ExchangeRates

import de.hdodenhof.circleimageview.CircleImageView

class ExchangeRatesAdapter(val context: Context) :
    RecyclerView.Adapter<ExchangeRatesViewHolder>() {

    //vars
    private var listEx: List<ExchangeRates> = emptyList()

    private var isFirstDef = true
    /**
     * Index of the highlighted card. It starts at 0 and changes only on a tap, which does not
     * itself redraw the rows.
     */
    private var isSelectIndex = 0

    //OnclickListener
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeRatesViewHolder {
        return ExchangeRatesViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ExchangeRatesViewHolder, position: Int) {
        val mActivity = context as BaseActivity
        val holderRv = holder.itemView

        val item = listEx[position]
        // With index 2 selected, for example, position 2 is drawn at alpha 1 and position 0 at
        // 0.5.
        if (isSelectIndex == position)
            holderRv.findViewById<CircleImageView>(R.id.ivExBankLogo).alpha = 1f
        else
            holderRv.findViewById<CircleImageView>(R.id.ivExBankLogo).alpha = 0.5f

        if (item.exchange_rate_bank_logo != null) {
            val exchange_rate_bank_logo = item.exchange_rate_bank_logo
            val ivExBankLogo = holderRv.findViewById<CircleImageView>(R.id.ivExBankLogo)
            mActivity.setPicGlide(context, exchange_rate_bank_logo, ivExBankLogo)
        }

        //click
        holder.itemView.findViewById<LinearLayout>(R.id.btnCardView).setOnClickListener {
            // Uses the position captured when this row was bound.
            listener!!.onClickExBank(listEx[position])
            isSelectIndex = position
        }

        // The flag makes this automatic tap happen once per adapter, so later rebinds of position
        // 0 keep the user's selection.
        if (position == 0 && isFirstDef) {
            isFirstDef = false
            holder.itemView.findViewById<LinearLayout>(R.id.btnCardView).performClick()
        }
    }

    fun setItem(modelEx: List<ExchangeRates>) {
        listEx = modelEx
        notifyDataSetChanged()
    }

    fun setItem() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listEx.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickExBank(modelEx: ExchangeRates)
    }
}
