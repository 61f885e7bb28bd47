/*
 * Shows a pager of photos fetched from the about endpoint, where pages change only through the
 * left and right arrow buttons. onViewCreated binds the views and starts the request. On success,
 * the first data entry's photo list becomes the adapter and the circle indicator is attached. The
 * adapter builds one Picasso instance on first use, keeps it in the fragment and reuses it for
 * every page. onDestroyView disposes the pending request, and onDestroy shuts the loader down.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Api.UnsafeOkHttpClient
import th.co.braravia.android.u_tapao.R

class AboutFragment : Fragment() {

    private lateinit var mViewPager: ViewPager
    private lateinit var btnPrevious: ImageView
    private lateinit var btnNext: ImageView
    private lateinit var indicator: CirclePageIndicator
    /**
     * Kept so onDestroyView can cancel the request; otherwise the success callback could set an
     * adapter on views that no longer exist.
     */
    private var aboutDisposable: Disposable? = null
    /**
     * Created by the adapter on the first page load and reused for later pages; reset to null
     * after shutdown so a shut-down instance is never reused.
     */
    private var picasso: Picasso? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewPager = view.findViewById<View>(R.id.viewpager_about) as ViewPager
        btnPrevious = view.findViewById<View>(R.id.img_left) as ImageView
        btnNext = view.findViewById<View>(R.id.img_right) as ImageView
        indicator = view.findViewById<View>(R.id.indicator_about) as CirclePageIndicator

        // Started only after the views are bound, because both callbacks write to mViewPager and
        // indicator.
        getAboutUs()

        mViewPager.setOnTouchListener { _, _ ->
            // Consume touch events so pages can only be changed with the arrow buttons.
            true
        }

        btnPrevious.setOnClickListener { mViewPager.setCurrentItem(getItem(-1), true) }

        btnNext.setOnClickListener { mViewPager.setCurrentItem(getItem(1), true) }
    }

    override fun onDestroyView() {
        aboutDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    /**
     * Target page for the arrow buttons is the current page plus the offset, e.g. page 2 with -1
     * gives 1. There is no bounds check here; ViewPager clamps the index, so -1 on page 0 stays on
     * page 0.
     */
    private fun getItem(i: Int): Int {
        return mViewPager.currentItem + i
    }

    @SuppressLint("CheckResult")
    private fun getAboutUs() {
        // The request runs on the io scheduler and results come back on the main thread, since the
        // success path touches views and the error path shows a Toast with the exception text.
        aboutDisposable = ApiService.create("application/json;charset=utf-8")
                .about()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({model ->
                    mViewPager.adapter = AboutItemAdapter(context!!, model.data.get(0).photos)
                    // Bound after the adapter is set so the indicator reads the current page
                    // count.
                    indicator.setViewPager(mViewPager)


                }, { e -> Toast.makeText(context,e.toString(), Toast.LENGTH_SHORT).show() })
    }

    /**
     * Inner class so instantiateItem can read and fill the fragment's picasso field.
     */
    inner class AboutItemAdapter(mContext: Context, private val files: List<String>) : PagerAdapter() {
        private val context : Context = mContext

        override fun isViewFromObject(view: View, `object`: Any): Boolean {

            // Each page object returned by instantiateItem is the view itself, so comparing them
            // directly is enough.
            return view == `object`
        }

        override fun getCount(): Int {
            return files.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = ImageView(context)
            // Reuses the fragment's loader, or builds it once with an OkHttp3 downloader over the
            // client from UnsafeOkHttpClient and stores it through also.
            val loader = picasso ?: Picasso.Builder(context)
                    .downloader(OkHttp3Downloader(UnsafeOkHttpClient.getUnsafeOkHttpClient()))
                    .build()
                    .also { picasso = it }
            // fit waits for the view's measured size and centerCrop fills it; the placeholder
            // shows until the image arrives.
            loader.load(files.get(position))
                    .placeholder(R.drawable.place_holder_01)
                    .fit()
                    .centerCrop()
                    .into(view)

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast holds because instantiateItem returns the very ImageView it added.
            container.removeView(`object` as View)
        }

    }

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }
}
