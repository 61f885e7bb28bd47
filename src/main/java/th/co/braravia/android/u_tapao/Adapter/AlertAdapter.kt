/*
 * Binds a list of AlertData to a RecyclerView: each row is inflated from lv_alert_item and wrapped
 * in an AlertViewHolder, which looks up its two TextViews once. onBindViewHolder then fills those
 * views with the message and date string of the item at that position.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import th.co.braravia.android.u_tapao.AlertData
import th.co.braravia.android.u_tapao.R

class AlertAdapter(context: Context, listItem: List<AlertData>) :
    RecyclerView.Adapter<AlertAdapter.AlertViewHolder>(){

    /**
     * Holds the reference that was passed in, so the row count and the row content follow whatever
     * that list holds.
     */
    private var listItem: List<AlertData>
    var context: Context

    init {
        this.context = context
        this.listItem = listItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the RecyclerView.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.lv_alert_item,parent,false)
        return AlertViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val alertdata = listItem[position]
        holder.tvMsg.text = alertdata.msg
        holder.tvDate.text = alertdata.strDate
    }

    inner class AlertViewHolder : RecyclerView.ViewHolder {
        val tvMsg: TextView
        val tvDate : TextView

        constructor(itemView: View) : super(itemView) {
            tvMsg = itemView.findViewById(R.id.tvMsg)
            tvDate = itemView.findViewById(R.id.tvDate)
        }

    }

}
