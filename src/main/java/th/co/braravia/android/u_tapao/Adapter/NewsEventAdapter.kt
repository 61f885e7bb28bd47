/*
 * Binds a list of NewsModelData items to rows that show a localized description, a three-line date
 * and a swipeable image pager, and opens EventDetailActivity when a row is tapped.
 * onCreateViewHolder inflates the row. onBindViewHolder picks text by the language flags, formats
 * the date, builds a NewEventItemAdapter for the image URLs and sizes the pager from the screen
 * width. The image list reaches the detail screen through SingletonObject rather than the Intent.
 * Every pager page loads through one Picasso held in the companion object.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.lv_news_event_item.view.*

import okhttp3.OkHttpClient
import th.co.braravia.android.u_tapao.EventDetailActivity
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.NewsModelData
import th.co.braravia.android.u_tapao.R

class NewsEventAdapter (
    val context: Context?,
    private val listItem: MutableList<NewsModelData>,
    private val screenWidth : Int,
    private var isCh: Boolean,
    private var isRu: Boolean,
    private var isTh: Boolean,
    private var isEn: Boolean
) : RecyclerView.Adapter<NewsEventAdapter.NewsEventViewHolder>(){

    /**
     * The pager height is screenWidth times this factor, so a width of 1080 gives a height of 576.
     */
    private val ratio = 0.5333333333333333

    private companion object {
        /**
         * Built on the first page load and then reused by every NewEventItemAdapter; because it
         * lives in the companion, it outlives any single adapter instance.
         */
        private var sharedPicasso: Picasso? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsEventViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.lv_news_event_item, parent, false)
        return NewsEventViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: NewsEventViewHolder, index: Int) {
        holder.apply {

            val data = listItem[index]
            var eventTitle = ""
            var eventDescription = ""

            // The four checks run in turn, so if several flags are true the last wins (English
            // over Thai over Russian over Chinese); if none is true, the title and description
            // stay empty.
            if(isCh){
                view.txt_event.text = data.description_ch
                eventDescription = data.description_ch
                eventTitle = data.title_ch
            }
            if(isRu){
                view.txt_event.text = data.description_ru
                eventDescription = data.description_ru
                eventTitle = data.title_ru
            }
            if(isTh){
                view.txt_event.text = data.description_th
                eventDescription = data.description_th
                eventTitle = data.title_th
            }
            if(isEn){
                view.txt_event.text = data.description_en
                eventDescription = data.description_en
                eventTitle = data.title_en

            }
            val eventFiles = data.files

            // Keeps the part before the first T and splits it on dashes; fewer than three parts
            // makes separatedDate[2] throw. Year-month-day becomes day, month abbreviation and
            // year on three lines.
            val eventDate = data.date.split("T").first()
            val separatedDate = eventDate.split("-")
            // Only 01 to 11 are matched, so any other month text shows as Dec.
            val d = separatedDate[2] + "\n" + when(separatedDate[1]){
                "01" -> "Jan"
                "02" -> "Feb"
                "03" -> "Mar"
                "04" -> "Apr"
                "05" -> "May"
                "06" -> "Jun"
                "07" -> "Jul"
                "08" -> "Aug"
                "09" -> "Sep"
                "10" -> "Oct"
                "11" -> "Nov"
                else -> "Dec"
            } + "\n" + separatedDate[0]

            view.textView70.text = d

            // The listener captures this bind's title, description and formatted date, and each
            // rebind of a recycled row replaces it with the new item's values.
            view.news_event_layout.setOnClickListener {
                val intent = Intent(view.context, EventDetailActivity::class.java)
                intent.putExtra("event_title",eventTitle)
                intent.putExtra("event_date",d)
                intent.putExtra("event_description", eventDescription)
                // The file list goes through this shared object, not the Intent; it is set just
                // before starting the activity so the detail screen sees the tapped row's files,
                // and a later tap overwrites it.
                SingletonObject.eventFiles = eventFiles
                view.context.startActivity(intent)
            }

            // A fresh pager adapter is built on every bind, so a recycled row shows only this
            // item's images.
            val eventitemAdapter = NewEventItemAdapter(view.context, data.files)
            view.viewpager_event.adapter = eventitemAdapter

            // resize Event viewPager
            view.viewpager_event.layoutParams.height = (screenWidth * ratio).toInt()

            view.indicator_news_event.setViewPager(view.viewpager_event)

            // The else branch re-shows views that an earlier bind of a recycled row may have
            // hidden.
            if(data.files.size == 0){
                view.viewpager_event.visibility = View.GONE
                view.indicator_news_event.visibility = View.GONE
            } else {
                view.viewpager_event.visibility = View.VISIBLE
                view.indicator_news_event.visibility = View.VISIBLE
            }

        }
    }


    inner class NewEventItemAdapter(private val context: Context, private val files :List<String>) : PagerAdapter(){
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == `object`
        }

        override fun getCount(): Int {
            return files.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            // Builds the shared instance on the application context with an OkHttp3Downloader only
            // when none exists yet, and stores it for later pages.
            val picassoObject = sharedPicasso ?: Picasso.Builder(context.applicationContext)
                .downloader(OkHttp3Downloader(OkHttpClient())).build().also { sharedPicasso = it }
            picassoObject.load(files[position])
                .fit()
                .centerCrop()
                .into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the view added in instantiateItem, so it is removed from the container
            // directly.
            container.removeView(`object` as View)
        }
    }

    inner class NewsEventViewHolder(val view: View) : RecyclerView.ViewHolder(view)

}
