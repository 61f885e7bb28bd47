/*
 * Supplies spinner rows of MapFinder station names, with row 0 styled apart from the rest. Row 0
 * is light gray and carries a suffix chosen by isType. All other rows are black and show only the
 * station name. getItem always returns null, so a caller has to read selections from list by
 * position.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.MapFinder

import org.jetbrains.anko.textColor

class SpinnerMapIndoorAdapter(
    val context: Context,
    var list: List<MapFinder>,
    var isType: String
) : BaseAdapter() {

    override fun getItemId(position: Int): Long { return 0L }
    override fun getCount(): Int { return list.size }
    override fun getItem(position: Int): Any? { return null }
    override fun getItemViewType(position: Int): Int { return position }
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when offered, otherwise inflates a row without attaching it to
        // parent.
        val row = convertView ?: mInflater.inflate(R.layout.list_spinner, parent, false)
        if (position == 0) {
            row.findViewById<TextView>(R.id.tvText).textColor = (context as BaseActivity).getColors(R.color.txtGrayLight)
            // For station name "X" with isType "from", row 0 reads "X" followed by a space and the
            // R.string.from text. For any isType other than "from" or "to", this call does not set
            // row 0's text.
            if(isType == "from"){ row.findViewById<TextView>(R.id.tvText).text = list[position].mf_station_name+" "+context.getString(R.string.from) }
            else if(isType == "to"){ row.findViewById<TextView>(R.id.tvText).text = list[position].mf_station_name+" "+context.getString(R.string.to) }
        } else {
            // Later rows show the bare station name with no suffix.
            row.findViewById<TextView>(R.id.tvText).textColor = (context as BaseActivity).getColors(R.color.txtBlack)
            row.findViewById<TextView>(R.id.tvText).text = list[position].mf_station_name
        }
        return row
    }



}
