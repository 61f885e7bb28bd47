/*
 * Adapts a list of ShopModel items to RecyclerView rows built from lv_shop, and binds each shop's
 * name, opening hours, address and phone number into the row's text views.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.lv_shop.view.*

import th.co.braravia.android.u_tapao.R
import th.co.braravia.android.u_tapao.ShopModel

class ShopAdapter(
        val context: Context?,
        private val listItem: List<ShopModel>): RecyclerView.Adapter<ShopAdapter.ShopViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        return ShopViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.lv_shop, parent, false))
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * All four text views are reassigned on every bind, so a recycled row never shows an earlier
     * shop's text.
     */
    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        val view = holder.view
        val model = listItem[position]
        view.txt_retail_shop_name.text = model.name
        // The hours are shown as "open - close" exactly as stored; for example, "09:00" and
        // "21:00" give "09:00 - 21:00".
        view.txt_retail_shop_time.text = "${model.openTime} - ${model.closeTime}"
        view.txt_retail_shop_address.text = model.address
        view.txt_retail_shop_tel.text = model.tel
    }

    inner class ShopViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
