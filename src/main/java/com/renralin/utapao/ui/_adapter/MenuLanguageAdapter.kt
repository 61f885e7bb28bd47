/*
 * Supplies rows for an AdapterView list of MenuLanguage entries, each showing a flag image and a
 * language name from list_menu_lang. getView reuses convertView when one is given and inflates a
 * new row only otherwise. It then rebinds both fields on every call, so a reused row shows the new
 * entry. getCount follows the list given to the constructor.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.MenuLanguage

class MenuLanguageAdapter(val context: Context, var list: List<MenuLanguage>) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view: View? = convertView
        if (view == null) {
            view = mInflater.inflate(R.layout.list_menu_lang, parent, false)
        }

        // The context must be a BaseActivity for this cast, and its setPicGlide loads the flag
        // into ivIconFlag.
        val baseActivity = context as BaseActivity
        baseActivity.setPicGlide(context,list[position].lang_logo,view!!.findViewById<ImageView>(R.id.ivIconFlag))
        val tvLanguage:TextView = view.findViewById(R.id.tvLanguage)
        tvLanguage.text = list[position].lang_name

        return view
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return list.size
    }
}
