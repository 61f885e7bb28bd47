/*
 * Shows PickerModel dates as cards with a day name, a day and a month. The card at one selected
 * index gets a gradient and white text, and cards whose date check is true get a grey background.
 * setItem must run before the first bind, because it supplies the DateUtils held in a lateinit
 * field; binding earlier throws UninitializedPropertyAccessException. The selection is kept only
 * as an index, and a tap reports both the model and its index to the listener.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.PickerModel
import com.renralin.utapao.utils.DateUtils

class PickerFlightDateAdapter : RecyclerView.Adapter<PickerFlightDateHolder>() {
    /**
     * Exactly one card matches this index; a value outside 0 until the list size highlights no
     * card.
     */
    private var isSelectIndex: Int = 0
    private var listener: OnClickCardListener? = null
    private var list: List<PickerModel> = arrayListOf()
    private lateinit var dateUtils: DateUtils

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerFlightDateHolder {
        return PickerFlightDateHolder(parent)
    }

    override fun onBindViewHolder(holder: PickerFlightDateHolder, index: Int) {
        val view = holder.itemView
        val model = list[index]
        val context: Context = view.context
        val baseActivity = context as BaseActivity

        // Both branches style the same four views, so a recycled holder loses the previous row's
        // selected or unselected look.
        if (this.isSelectIndex == index) {
            view.findViewById<ImageView>(R.id.ivBgGradient)
                .setBackgroundResource(R.drawable._gradient_action_bar)
            view.findViewById<TextView>(R.id.tvDateShow1)
                .setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
            view.findViewById<TextView>(R.id.tvDateShow2)
                .setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
            view.findViewById<TextView>(R.id.tvDateShow3)
                .setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
        } else {
            view.findViewById<ImageView>(R.id.ivBgGradient)
                .setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.white))
            view.findViewById<TextView>(R.id.tvDateShow1)
                .setTextColor(ContextCompat.getColor(baseActivity, R.color.txtGrayLight))
            view.findViewById<TextView>(R.id.tvDateShow2)
                .setTextColor(ContextCompat.getColor(baseActivity, R.color.txtGrayLight))
            view.findViewById<TextView>(R.id.tvDateShow3)
                .setTextColor(ContextCompat.getColor(baseActivity, R.color.txtGrayLight))
        }

        // Dates already past are greyed out
        if (dateUtils.checkTodayDateAfterStrDate(model.date_format)) {
            // This runs after the selection styling, so a matching date turns grayLight even at
            // the selected index, while its text keeps the colour set above.
            view.findViewById<ImageView>(R.id.ivBgGradient)
                .setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.grayLight))
        }

        // All three labels come from the same date_format string, which DateUtils splits into day
        // name, day and month.
        view.findViewById<TextView>(R.id.tvDateShow1).text =
            dateUtils.getDayName(model.date_format)
        view.findViewById<TextView>(R.id.tvDateShow2).text = dateUtils.getDay(model.date_format)
        view.findViewById<TextView>(R.id.tvDateShow3).text =
            dateUtils.getMonth(model.date_format)

        val cardView: CardView = view.findViewById<CardView>(R.id.btnCardView)
        // The index given here is in the same range that setSelectIndex accepts.
        cardView.setOnClickListener { listener!!.onClickCard(list[index], index) }
    }

    /**
     * The list, formatter and selection are set together so that one redraw shows a consistent
     * state.
     */
    fun setItem(list: List<PickerModel>, dateUtils: DateUtils, isSelectIndex: Int) {
        this.list = list
        this.dateUtils = dateUtils
        this.isSelectIndex = isSelectIndex
        notifyDataSetChanged()
    }

    fun setSelectIndex(isSelectIndex: Int) {
        this.isSelectIndex = isSelectIndex
        // Every card is redrawn because only the index is stored, and both the old and the new
        // selected cards need restyling.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: PickerModel, index: Int)
    }
}
