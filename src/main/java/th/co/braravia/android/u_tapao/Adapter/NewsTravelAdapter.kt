/*
 * Shows travel news as RecyclerView rows, each with a day/month/year badge, localized title and
 * address, and a swipeable image pager with a circle indicator. onBindViewHolder reformats the
 * item's date, picks texts by the language flags and builds a per-row NewsTravelItemAdapter over
 * the item's image URLs. Tapping a row opens TravelDetailActivity with those texts as Intent
 * extras, while the image list goes through SingletonObject.travelFiles. Pages load images through
 * one Picasso instance cached in the companion object.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator

import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.NewsModelData
import th.co.braravia.android.u_tapao.R
import th.co.braravia.android.u_tapao.TravelDetailActivity

/**
 * screenWidth sets each pager's height; the flags choose which language's fields are bound, and
 * when several are true the later block (Ch, Ru, Th, then En) overrides the earlier ones.
 */
class NewsTravelAdapter(
    val context: Context?,
    private val listItem: List<NewsModelData>,
    private val screenWidth: Int,
    private var isCh: Boolean,
    private var isRu: Boolean,
    private var isTh: Boolean,
    private var isEn: Boolean
) :RecyclerView.Adapter<NewsTravelAdapter.NewsTravelViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsTravelViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.lv_news_travel_item,parent,false)
        return NewsTravelViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return listItem.count()
    }

    override fun onBindViewHolder(holder: NewsTravelViewHolder, position: Int) {
        val newModelData = listItem[position]
        val listImage = newModelData.files
        // Keeps the part before "T", so the date must be yyyy-MM-dd followed by a time; fewer than
        // three dash-separated parts makes the indexing below throw.
        val date = newModelData.date.split("T")[0]
        val dateSplit = date.split("-")
        var formatDate = dateSplit[2] + "\n"
        // These stay empty unless a language block runs, so with all flags false the detail screen
        // receives empty strings.
        var title:String = ""
        var desc:String = ""
        var address:String = ""
        // A month part of "07" gives the badge "DD\nJul\nYYYY"; any value not listed falls to Dec.
        when(dateSplit[1]){
            "01"-> formatDate += "Jan"
            "02"-> formatDate += "Feb"
            "03"-> formatDate += "Mar"
            "04"-> formatDate += "Apr"
            "05"-> formatDate += "May"
            "06"-> formatDate += "Jun"
            "07"-> formatDate += "Jul"
            "08"-> formatDate += "Aug"
            "09"-> formatDate += "Sep"
            "10"-> formatDate += "Oct"
            "11"-> formatDate += "Nov"
            else-> formatDate += "Dec"

        }

        formatDate += "\n" + dateSplit[0]
        holder.view.findViewById<TextView>(R.id.textView72).text = formatDate
        holder.view.findViewById<TextView>(R.id.txt_travel_date).text = date
        if(isCh) {
            holder.view.findViewById<TextView>(R.id.txt_travel_title).text = newModelData.description_ch
            holder.view.findViewById<TextView>(R.id.txt_travel_address).text = newModelData.address_ch
            desc = newModelData.description_ch
            address = newModelData.address_ch
            title = newModelData.title_ch
        }
        if(isRu) {
            holder.view.findViewById<TextView>(R.id.txt_travel_title).text = newModelData.description_ru
            holder.view.findViewById<TextView>(R.id.txt_travel_address).text = newModelData.address_ru
            desc = newModelData.description_ru
            address = newModelData.address_ru
            title = newModelData.title_ru
        }
        if(isTh) {
            holder.view.findViewById<TextView>(R.id.txt_travel_title).text = newModelData.description_th
            holder.view.findViewById<TextView>(R.id.txt_travel_address).text = newModelData.address_th
            desc = newModelData.description_th
            address = newModelData.address_th
            title = newModelData.title_th
        }
        if(isEn) {
            holder.view.findViewById<TextView>(R.id.txt_travel_title).text = newModelData.description_en
            holder.view.findViewById<TextView>(R.id.txt_travel_address).text = newModelData.address_en
            desc = newModelData.description_en
            address = newModelData.address_en
            title = newModelData.title_en
        }

        // Setting a new listener on every bind replaces the old one, so a recycled holder sends
        // its current row's values.
        holder.view.findViewById<ConstraintLayout>(R.id.news_travel_layout).setOnClickListener{

            val intent = Intent(holder.view.context, TravelDetailActivity::class.java)
            intent.putExtra("travel_title",title)
            intent.putExtra("travel_desc",desc)
            intent.putExtra("travel_time",date)
            intent.putExtra("travel_date",formatDate)
            intent.putExtra("travel_address",address)

            // Assigned just before startActivity; it is shared state that each tap overwrites with
            // that row's images.
            SingletonObject.travelFiles = listImage
            holder.view.context.startActivity(intent)
        }

        // A fresh page adapter per bind keeps a reused holder from showing the previous row's
        // images.
        val newsTravelItemAdapter = NewsTravelItemAdapter(holder.view.context,listImage)
        holder.view.findViewById<ViewPager>(R.id.viewpager_travel).adapter = newsTravelItemAdapter
        // Pager height is this fraction of screenWidth, about 576 px for a 1080 px width; toInt
        // truncates rather than rounds.
        val ratio : Double = 0.5333333333333333
        val param = holder.view.findViewById<ViewPager>(R.id.viewpager_travel).layoutParams
        param.height = (screenWidth*ratio).toInt()

        // Set Indicator
        holder.view.findViewById<CirclePageIndicator>(R.id.indicator_news_travel).setViewPager(holder.view.findViewById(R.id.viewpager_travel))

        // Both branches set visibility because holders are recycled: a row hidden for having no
        // images must be shown again when reused for one that has some.
        if(newModelData.files.size == 0){
            holder.view.findViewById<ViewPager>(R.id.viewpager_travel).visibility = View.GONE
            holder.view.findViewById<CirclePageIndicator>(R.id.indicator_news_travel).visibility = View.GONE
        } else {
            holder.view.findViewById<ViewPager>(R.id.viewpager_travel).visibility = View.VISIBLE
            holder.view.findViewById<CirclePageIndicator>(R.id.indicator_news_travel).visibility = View.VISIBLE
        }
    }

    inner class NewsTravelViewHolder(val view: View): RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * Null until first needed, then reused by every NewsTravelAdapter, since the companion
         * belongs to the class.
         */
        private var sharedPicassoInstance: Picasso? = null

        /**
         * Built from the application context, so the cached instance keeps no Activity or view
         * context.
         */
        private fun sharedPicasso(context: Context): Picasso =
            sharedPicassoInstance ?: Picasso.Builder(context.applicationContext)
                .downloader(OkHttp3Downloader(context.applicationContext))
                .build()
                .also { sharedPicassoInstance = it }
    }

    inner class NewsTravelItemAdapter(private val context: Context, private val files:List<String>):PagerAdapter(){
        /**
         * instantiateItem returns the ImageView itself as the page key, so a page matches only its
         * own view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return  view==`object`
        }

        override fun getCount(): Int {
            return files.size
        }

        /**
         * fit() waits for the ImageView to be measured, centerCrop fills that size by cropping,
         * and the placeholder shows until loading finishes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            // All pages share one Picasso instance that uses an OkHttp3 downloader.
            val picasso = sharedPicasso(context)
            picasso
                .load(files[position])
                .placeholder(R.drawable.place_holder_01)
                .fit()
                .centerCrop()
                .into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

    }
}
