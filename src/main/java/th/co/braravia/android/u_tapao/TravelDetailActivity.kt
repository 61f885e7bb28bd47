/*
 * Shows one travel item. Its title, description, time, address and date come from intent extras,
 * and its images come from SingletonObject.travelFiles, paged in a ViewPager with an indicator.
 * The inner pager adapter builds one Picasso instance the first time a page is created and keeps
 * it in the activity's picasso field; onDestroy shuts that instance down. The pager's height is
 * set from the screen width so that the image area keeps a fixed shape.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v7.app.AppCompatActivity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_travel_detail.*

import th.co.braravia.android.u_tapao.Model.SingletonObject

class TravelDetailActivity : AppCompatActivity() {

    /**
     * Height over width for the image pager: on a screen 1080 px wide the pager becomes 1080 ×
     * 320/600 = 576 px tall.
     */
    private val ratio : Double = (320/600.0)

    private var picasso: Picasso? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_detail)

        setSupportActionBar(toolbar_travel_detail)
        supportActionBar!!.title = ""
        toolbar_retail_detail_title.text = this.intent.getStringExtra("travel_title")
        txt_travel_title.text = this.intent.getStringExtra("travel_desc")
        txt_travel_date.text = this.intent.getStringExtra("travel_time")
        txt_travel_address.text = this.intent.getStringExtra("travel_address")
        textView73.text = this.intent.getStringExtra("travel_date")

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        val newsPagerAdapter = NewsTravelItemAdapter(this,SingletonObject.travelFiles)
        viewpager_travel.adapter = newsPagerAdapter

        viewpager_travel.layoutParams.height = (width*ratio).toInt()

        indicator_news_travel.setViewPager(viewpager_travel)
        // With no files, the pager and its indicator are hidden so that no empty strip is left on
        // screen.
        if(SingletonObject.travelFiles.size == 0) {
            viewpager_travel.visibility = View.GONE
            indicator_news_travel.visibility = View.GONE
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_travel_detail.setNavigationOnClickListener {
            finish()
        }

    }


    override fun onDestroy() {
        // Releases the Picasso instance built by the adapter; the field is still null if no page
        // was ever created.
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    inner class NewsTravelItemAdapter(private val context: Context, private val files: List<String>) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return files.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)


            // Built lazily, only once, and shared by every page through the outer activity's
            // field.
            if (picasso == null) {
                val okHttp3Downloader = OkHttp3Downloader(context)
                picasso = Picasso.Builder(context)
                    .downloader(okHttp3Downloader)
                    .build()
            }

            picasso!!.load(files[position])
                .placeholder(R.drawable.place_holder_01)
                .fit()
                .centerCrop()
                .into(imageView)

            container.addView(imageView)
            return imageView

        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

    }


}
