/*
 * Shows one row per forecast day, with a weather icon, the high and low temperatures and the day
 * name. setItem replaces the list and redraws every row, and onBindViewHolder reads each row by
 * position.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.ui._model.WeekTemp
import com.renralin.utapao.ui._model.WtForecastDay

import kotlinx.android.synthetic.main.list_week_temp.view.*

class FightWeekTempAdapter(val context: Context) :
    RecyclerView.Adapter<FightWeekTempViewHolder>() {
    private var list = listOf<WtForecastDay>()
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FightWeekTempViewHolder {
        return FightWeekTempViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FightWeekTempViewHolder, position: Int) {
        // Uses the constructor context rather than the view's context, and it must be a
        // BaseActivity for the image call to work.
        val context = this.context
        holder.itemView.apply {
            (context as BaseActivity).setPicGlide(
                context, list[position].wt_img, ivCloudImg
            )
            // The max and min temperatures each get a degree sign, so a day of 33 and 25 shows
            // '33°' and '25°'.
            tvTempHigh.text = list[position].wt_temp_max.toString() + "°"
            tvTempLow.text = list[position].wt_temp_min.toString() + "°"
            tvDayOfWeek.text = list[position].wt_day
        }
    }

    fun setItem(list: List<WtForecastDay>) {
        // Keeps the given list itself rather than a copy, then redraws every row.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: WeekTemp)
    }
}
