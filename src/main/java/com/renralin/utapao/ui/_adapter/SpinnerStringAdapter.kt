package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R

import org.jetbrains.anko.textColor

/**
 * Spinner rows showing plain strings. The context must be a BaseActivity, because getColors is
 * reached through a cast.
 */
class SpinnerStringAdapter(
    val context: Context,
    var list: ArrayList<String>
) : BaseAdapter() {

    override fun getItemId(position: Int): Long { return 0L }
    override fun getCount(): Int { return list.size }
    override fun getItem(position: Int): Any? { return null }
    override fun getItemViewType(position: Int): Int { return position }
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = convertView ?: mInflater.inflate(R.layout.list_spinner_string, parent, false)
        // Row 0 is the "please choose" prompt in light gray, every later row is black.
        if (position == 0) {
            row.findViewById<TextView>(R.id.tvSpinner).textColor = (context as BaseActivity).getColors(R.color.txtGrayLight)
        } else {
            row.findViewById<TextView>(R.id.tvSpinner).textColor = (context as BaseActivity).getColors(R.color.txtBlack)
        }
        row.findViewById<TextView>(R.id.tvSpinner).text = list[position]
        return row
    }
}
