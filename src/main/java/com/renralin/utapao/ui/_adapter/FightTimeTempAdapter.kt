/*
 * Shows one row per forecast time, with a weather icon, the time, the temperature and the wind
 * text. setItem replaces the whole list and redraws every row, and onBindViewHolder then reads
 * each row by position.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.ui._model.WtForecastTime

import kotlinx.android.synthetic.main.list_time_temp.view.*

class FightTimeTempAdapter(val context: Context) :
    RecyclerView.Adapter<FightTimeTempViewHolder>() {
    private var list = listOf<WtForecastTime>()
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FightTimeTempViewHolder {
        return FightTimeTempViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FightTimeTempViewHolder, position: Int) {
        // Uses the constructor context rather than the view's context, and it must be a
        // BaseActivity for the image call to work.
        val context = this.context
        holder.itemView.apply {
            (context as BaseActivity).setPicGlide(
                context, list[position].wt_img, ivCloudImg
            )
            tvTime.text = list[position].wt_time
            // The temperature gets a degree sign appended, so 31 shows as '31°'.
            tvTemp.text = list[position].wt_temp.toString() + "°"
            tvSpeed.text = list[position].wt_wind
        }
    }

    fun setItem(list: List<WtForecastTime>) {
        // Keeps the given list itself rather than a copy.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: WtForecastTime)
    }
}
