/*
 * Shows one event's title, date and description from intent extras, above a pager of images whose
 * URLs come from SingletonObject.eventFiles. The list is read once in onCreate, so it must be
 * filled before this screen starts. The pager's height is set from the screen width times a fixed
 * ratio. Its adapter owns a Picasso instance, which onDestroy shuts down.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator

import th.co.braravia.android.u_tapao.Api.UnsafeOkHttpClient
import th.co.braravia.android.u_tapao.Model.SingletonObject

class EventDetailActivity : AppCompatActivity() {

    // height-to-width ratio of the image pager
    private val ratio = 0.5333333333333333

    /**
     * Builds one ImageView per URL and uses that view itself as the page key.
     */
    inner class NewsEventItemAdapter(private val context: Context, private val files: List<String>) : PagerAdapter() {

        /**
         * Each adapter builds its own Picasso instance, downloading through the OkHttp client from
         * UnsafeOkHttpClient, rather than sharing one. onDestroy shuts this instance down.
         */
        val picasso: Picasso = Picasso.Builder(context).downloader(OkHttp3Downloader(UnsafeOkHttpClient.getUnsafeOkHttpClient()))
                .build()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the ImageView itself, so a plain equality check matches a
            // page to its view.
            return view == `object`
        }

        override fun getCount(): Int {
            return files.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val imageView = ImageView(context)

            // The placeholder shows until the image loads. fit() waits for the view to be
            // measured, then centerCrop fills it and trims any overflow.
            picasso.load(files[position])
                    .placeholder(R.drawable.place_holder_01)
                    .fit()
                    .centerCrop()
                    .into(imageView)

            // The view must be in the container before it is returned, or the pager shows an empty
            // page.
            container.addView(imageView)
            return imageView

        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast holds because instantiateItem always returns a View.
            container.removeView(`object` as View)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)

        setSupportActionBar(findViewById(R.id.toolbar_event_detail))
        // The built-in title is blanked, and the toolbar's own TextView shows the event title
        // instead.
        supportActionBar!!.title = ""
        val toolbar: TextView = findViewById(R.id.toolbar_retail_detail_title)
        toolbar.text = intent.getStringExtra("event_title")

        val header: TextView = findViewById(R.id.textView70)
        header.text = intent.getStringExtra("event_date")

        val body: TextView = findViewById(R.id.txt_event)
        body.text = intent.getStringExtra("event_description")

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        val adapter = NewsEventItemAdapter(this, SingletonObject.eventFiles)

        val viewpager: ViewPager = findViewById(R.id.viewpager_event)

        viewpager.adapter = adapter

        val params = findViewById<View>(R.id.viewpager_event).layoutParams
        // Layout params are changed here, before the first layout pass, so the new height applies
        // without a layout request.
        params.height = (screenWidth * ratio).toInt()

        val indicator: CirclePageIndicator = findViewById(R.id.indicator_news_event)
        indicator.setViewPager(findViewById(R.id.viewpager_event))

        // With no images, the pager and its dots are hidden, so the text starts at the top.
        if (SingletonObject.eventFiles.size == 0) {
            findViewById<ViewPager>(R.id.viewpager_event).visibility = View.GONE
            findViewById<CirclePageIndicator>(R.id.indicator_news_event).visibility = View.GONE
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar_event_detail).setNavigationOnClickListener { finish() }

    }

    override fun onDestroy() {
        (findViewById<ViewPager>(R.id.viewpager_event).adapter as? NewsEventItemAdapter)?.picasso?.shutdown()
        super.onDestroy()
    }
}
