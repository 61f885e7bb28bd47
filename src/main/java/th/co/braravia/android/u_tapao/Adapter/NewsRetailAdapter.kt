/*
 * Binds NewsModelData items to retail rows that show a localized title, a logo, a swipeable image
 * pager and a nested list of shops, and opens RetailDetailActivity when the row is tapped.
 * onBindViewHolder builds a NewsRetailItemAdapter for the image URLs, sizes the pager from the
 * screen width, picks text by the language flags and fills the shop list through
 * NewsRetailShopAdapter. The logo and the pager images load through one lazily built Picasso
 * returned by the companion's picasso(), separate from the one NewsEventAdapter keeps. Files and
 * shops reach the detail screen through SingletonObject, while text travels in the Intent extras.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.lv_news_retail_item.view.*

import okhttp3.OkHttpClient
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.NewsModelData
import th.co.braravia.android.u_tapao.R
import th.co.braravia.android.u_tapao.RetailDetailActivity

class NewsRetailAdapter (
    val context: Context?,
    private val listItem: MutableList<NewsModelData>,
    private val screenWidth : Int,
    private var  isCh: Boolean,
    private var  isRu: Boolean,
    private var  isTh: Boolean,
    private var  isEn: Boolean
) : RecyclerView.Adapter<NewsRetailAdapter.NewsRetailViewHolder>() {


    /**
     * The pager height factor: a screen width of 720 gives a pager 384 pixels tall.
     */
    private val ratio = 0.5333333333333333

    private companion object {
        private var picassoInstance: Picasso? = null

        /**
         * Returns the cached instance, or on the first call builds one from ctx.applicationContext
         * rather than ctx itself and caches it for every later call.
         */
        private fun picasso(ctx: Context): Picasso {
            return picassoInstance ?: Picasso.Builder(ctx.applicationContext)
                .downloader(OkHttp3Downloader(OkHttpClient())).build()
                .also { picassoInstance = it }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsRetailViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.lv_news_retail_item, parent, false)
        return NewsRetailViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: NewsRetailViewHolder, index: Int) {
        holder.apply {
            val data = listItem[index]

            // A fresh pager adapter is built per bind, so a recycled row shows only this item's
            // images.
            val shopItemAdapter = NewsRetailItemAdapter(view.context,data.files)
            view.viewpager_retail.adapter = shopItemAdapter

            // resize retail viewPager
            view.viewpager_retail.layoutParams.height = (screenWidth * ratio).toInt()

            view.indicator_news_retail.setViewPager(view.viewpager_retail)

            var shopTitle = ""
            // Only the first shop's name is sent to the detail screen; an item with no shops sends
            // an empty name.
            var shopName = if(data.shops.size > 0) data.shops[0].name else ""
            var shopDescription = ""
            val shopFiles = data.files
            val shops = data.shops

            // The checks run in order, so if several flags are true the last wins (English over
            // Thai over Russian over Chinese); with none set, the title and description stay
            // empty.
            if(isCh){
                view.txt_retail_title.text = data.title_ch
                shopTitle = data.title_ch
                shopDescription = data.description_ch
            }
            if(isRu){
                view.txt_retail_title.text = data.title_ru
                shopTitle = data.title_ru
                shopDescription = data.description_ru
            }
            if(isTh){
                view.txt_retail_title.text = data.title_th
                shopTitle = data.title_th
                shopDescription = data.description_th
            }
            if(isEn){
                view.txt_retail_title.text = data.title_en
                shopTitle = data.title_en
                shopDescription = data.description_en
            }
            // Every .jpg in the icon URL is replaced with .png before loading, and the placeholder
            // shows until the image arrives.
            picasso(view.context)
                .load(data.icon.replace(".jpg", ".png"))
                .placeholder(R.drawable.place_holder_01)
                .into(view.img_retail_logo)


            // The nested shop list gets a new adapter and a new layout manager on every bind.
            val shopLinkAdapter = NewsRetailShopAdapter(view.context,data.shops)
            view.rv_news_retail_shop.layoutManager = LinearLayoutManager(view.context)
            view.rv_news_retail_shop.adapter = shopLinkAdapter


            // The else branch re-shows views that an earlier bind of a recycled row may have
            // hidden.
            if(data.files.size == 0){
                view.viewpager_retail.visibility = View.GONE
                view.indicator_news_retail.visibility = View.GONE
            } else {
                view.viewpager_retail.visibility = View.VISIBLE
                view.indicator_news_retail.visibility = View.VISIBLE
            }
            view.tap_expandable_layout.setOnClickListener{
                val intent = Intent(view.context, RetailDetailActivity::class.java)
                intent.putExtra("shop_title",shopTitle)
                intent.putExtra("shop_name",shopName)
                intent.putExtra("shop_description", shopDescription)
                // Files and shops are handed over through shared state just before the activity
                // starts, so the detail screen reads the tapped row's lists; the next tap
                // overwrites them.
                SingletonObject.retailFiles = shopFiles
                SingletonObject.retailShop = shops
                view.context.startActivity(intent)
            }
        }
    }


    /**
     * Supplies one centre-cropped ImageView page per image URL, with a placeholder shown while
     * each loads.
     */
    inner class NewsRetailItemAdapter(private val context: Context, private val files :List<String>) : PagerAdapter(){
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page key is the ImageView returned by instantiateItem, so only that view matches
            // it.
            return view == `object`
        }

        override fun getCount(): Int {
            return files.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            // The same shared Picasso that loads the row's logo.
            val picassoObject = picasso(context)
            picassoObject.load(files[position])
                .placeholder(R.drawable.place_holder_01)
                .fit()
                .centerCrop()
                .into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added and returned as the key.
            container.removeView(`object` as View)
        }
    }

    inner class NewsRetailViewHolder(val view : View) : RecyclerView.ViewHolder(view)
    }
