/*
 * Binds a list of ShopModel entries to RecyclerView rows, each inflated from
 * lv_news_retail_shop_item and filled with the shop's name, opening hours, address and telephone
 * number. The holder keeps only the root view, so every bind looks up the four TextViews again by
 * id.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import th.co.braravia.android.u_tapao.R
import th.co.braravia.android.u_tapao.ShopModel

class NewsRetailShopAdapter(
    val context: Context?,
    private val listItem: List<ShopModel>
) :RecyclerView.Adapter<NewsRetailShopAdapter.NewsRetailShopViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsRetailShopViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.lv_news_retail_shop_item,parent,false)
        return NewsRetailShopViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return listItem.count()
    }

    override fun onBindViewHolder(holder: NewsRetailShopViewHolder, position: Int) {
        val shopModel = listItem[position]
        holder.view.findViewById<TextView>(R.id.txt_retail_shop_name).text = shopModel.name
        // Hours become one string, openTime and closeTime joined by " - ", e.g. 09:00 and 18:00
        // give "09:00 - 18:00".
        holder.view.findViewById<TextView>(R.id.txt_retail_shop_time).text = shopModel.openTime + " - " +shopModel.closeTime
        holder.view.findViewById<TextView>(R.id.txt_retail_shop_address).text = shopModel.address
        holder.view.findViewById<TextView>(R.id.txt_retail_shop_tel).text = shopModel.tel
    }

    inner class NewsRetailShopViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
