/*
 * Gives a RecyclerView one list_blog_rating row per MenuHome item passed to setItem. Binding sets
 * no data, so rows show the layout as inflated. itemCount is recomputed from the list size on
 * every getItemCount call.
 */
package com.renralin.utapao.ui._adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.ui._model.MenuHome
import java.util.ArrayList

class BlogRatingAdapter(val context: Context): RecyclerView.Adapter<BlogRatingViewHolder>() {
    private var list: ArrayList<MenuHome> = ArrayList()

    private var listener: OnClickViewListener? = null
    private var itemCount = 0;
    interface OnClickViewListener {
        fun onClickGridMenu(menuId: String, menuName: String)
    }

    /**
     * Using the position as the view type gives each position its own type, so a recycled holder
     * is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogRatingViewHolder {
        return BlogRatingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BlogRatingViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        itemCount = list.size
        return itemCount
    }

    fun setItem(mData: ArrayList<MenuHome>) {
        list = mData
        notifyDataSetChanged()
    }

    fun setOnClickView(listener: OnClickViewListener) {
        this.listener = listener
    }
}
