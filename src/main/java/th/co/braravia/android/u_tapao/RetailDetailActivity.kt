/*
 * Shows one retail entry: the toolbar title, name and description come from the launching Intent's
 * extras. The image pager and shop list read SingletonObject.retailFiles and retailShop, which
 * must be filled before this screen starts. The pager's height follows the screen width, and its
 * Picasso instance is shut down when the activity is destroyed.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator

import th.co.braravia.android.u_tapao.Adapter.ShopAdapter
import th.co.braravia.android.u_tapao.Api.UnsafeOkHttpClient
import th.co.braravia.android.u_tapao.Model.SingletonObject

class RetailDetailActivity : AppCompatActivity() {

    // height-to-width ratio of the image pager
    private val ratio = 0.5333333333333333

    inner class NewsRetailItemAdapter(private val context: Context, private val files: List<String>) : PagerAdapter() {

        /**
         * Each adapter builds its own Picasso with its own downloader, and onDestroy shuts that
         * instance down.
         */
        val picasso: Picasso = Picasso.Builder(context).downloader(OkHttp3Downloader(UnsafeOkHttpClient.getUnsafeOkHttpClient()))
                .build()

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

            picasso.load(files[position])
                    .placeholder(R.drawable.place_holder_01)
                    .fit()
                    .centerCrop()
                    .into(imageView)

            // The view is added before returning so the ViewPager can lay it out; destroyItem
            // removes that same object.
            container.addView(imageView)
            return imageView

        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retail_detail)

        setSupportActionBar(findViewById(R.id.toolbar_retail_detail))
        supportActionBar!!.title = ""
        val toolbar: TextView = findViewById(R.id.toolbar_retail_detail_title)
        // getStringExtra gives null for a missing extra, which leaves the TextView empty.
        toolbar.text = intent.getStringExtra("shop_title")

        val name: TextView = findViewById(R.id.txt_retail_name)
        name.text = intent.getStringExtra("shop_name")

        val description: TextView = findViewById(R.id.txt_retail_description)
        description.text = intent.getStringExtra("shop_description")

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        val viewpager: ViewPager = findViewById(R.id.viewpager_retail)
        viewpager.adapter = NewsRetailItemAdapter(this, SingletonObject.retailFiles)
        // The height is the width times ratio: a screen 1080 pixels wide gives a pager 576 pixels
        // high.
        viewpager.layoutParams.height = (screenWidth * ratio).toInt()

        val indicator: CirclePageIndicator = findViewById(R.id.indicator_news_retail)
        indicator.setViewPager(viewpager)

        // With no files, the pager and its dots are hidden instead of leaving an empty area.
        if (SingletonObject.retailFiles.size == 0) {
            viewpager.visibility = View.GONE
            indicator.visibility = View.GONE
        }

        val shopList: RecyclerView = findViewById(R.id.rv_retail_shop)
        shopList.layoutManager = LinearLayoutManager(this)
        shopList.adapter = ShopAdapter(this, SingletonObject.retailShop)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar_retail_detail).setNavigationOnClickListener { finish() }

    }

    /**
     * The safe cast makes this do nothing when the pager holds no NewsRetailItemAdapter.
     */
    override fun onDestroy() {
        (findViewById<ViewPager>(R.id.viewpager_retail).adapter as? NewsRetailItemAdapter)?.picasso?.shutdown()
        super.onDestroy()
    }
}
