/*
 * Shows the contact page: a photo pager and a map view, each sized from the screen width, plus
 * labels and contact texts filled from a network response. onViewCreated sizes and binds the
 * views, wires the directions button, starts the map and calls getContact. getContact runs the
 * request off the main thread and fills the views on the main thread, choosing the language from
 * stored flags. The lifecycle overrides pass every fragment event on to the MapView, dispose the
 * request when the view goes, and shut down the shared Picasso instance that the inner pager
 * adapter creates lazily.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.R

/**
 * Also acts as the map-ready callback, so getMapAsync in onViewCreated delivers the map back to
 * onMapReady.
 */
class AboutContactFragment : Fragment(), OnMapReadyCallback {

    companion object {
        /**
         * Takes no arguments and puts nothing in a Bundle, so the fragment needs no setup before
         * it is shown.
         */
        fun newInstance() : AboutContactFragment{
            return AboutContactFragment()
        }
    }

    /**
     * Name of the SharedPreferences file that getContact reads the language flags from.
     */
    private var myPreferences = "myPrefs"
    /**
     * Key that nests the MapView's own state inside the fragment's saved state, written in
     * onSaveInstanceState and read back in onViewCreated.
     */
    private val MAP_VIEW_BUNDLE_KEY = "YOUR_MAP_VIEW_BUNDLE_KEY"
    // Height of the pager and the map relative to the screen width
    private val ratio = 0.5333333333333333
    private lateinit var tvTitle : TextView
    private lateinit var tvSubTitle : TextView
    private lateinit var tvAddress : TextView
    private lateinit var tvWebsite : TextView
    private lateinit var tvEmail : TextView
    private lateinit var tvEmailDoc : TextView
    private lateinit var tvCallCenter : TextView
    private lateinit var tvComplaint : TextView
    private lateinit var tvOperator : TextView
    private lateinit var mViewPager : ViewPager
    private lateinit var indicator : CirclePageIndicator
    private lateinit var direction : ImageView

    private lateinit var mMap : GoogleMap
    private lateinit var mapView : MapView
    /**
     * Set from the response in getContact; the map marker and the directions intent use their own
     * fixed coordinates instead.
     */
    private var lat : Double = 0.0
    private var long : Double = 0.0
    private lateinit var vPager : ViewPager
    /**
     * Held so onDestroyView can cancel a pending request before its callback touches views that no
     * longer exist.
     */
    private var contactDisposable : Disposable? = null
    /**
     * Null until the first pager page is built, then shared by every page, and shut down in
     * onDestroy.
     */
    private var picasso : Picasso? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_contact, container, false)
    }

    /**
     * Restores any saved map state first, because mapView.onCreate must receive it before
     * getMapAsync is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var mapViewBundle : Bundle? = null

        if (savedInstanceState != null){
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }

        vPager = view.findViewById(R.id.viewpager_about_contact)
        val metrics = DisplayMetrics()
        // Needs an attached activity, so this must run while the fragment is attached.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val params = vPager.layoutParams
        // The height is the screen width times ratio, truncated by toInt; a 1080-pixel-wide screen
        // gives about 576 pixels, and the map below gets the same height.
        params.height = (width.toDouble() * ratio).toInt()

        mapView = view.findViewById(R.id.map)
        val mapParams = mapView.layoutParams
        mapParams.height = (width.toDouble() * ratio).toInt()
        mapView.onCreate(mapViewBundle)
        mapView.getMapAsync(this)

        tvTitle = view.findViewById(R.id.tv_title_name)
        tvSubTitle = view.findViewById(R.id.tv_subtitle_name)
        tvAddress = view.findViewById(R.id.tv_address)
        tvWebsite = view.findViewById(R.id.tv_website)
        tvEmail = view.findViewById(R.id.tv_email)
        tvEmailDoc = view.findViewById(R.id.tv_email_doc)
        tvCallCenter = view.findViewById(R.id.tv_callcenter)
        tvComplaint = view.findViewById(R.id.tv_complaint)
        tvOperator = view.findViewById(R.id.tv_operator)
        mViewPager = view.findViewById(R.id.viewpager_about_contact)
        // Cast to the library type so that getContact can attach the indicator to the pager once
        // the adapter exists.
        indicator = view.findViewById<View>(R.id.indicator_about_contact) as CirclePageIndicator

        direction = view.findViewById(R.id.img_direction)
        direction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the Google Maps app with a geo URI; setPackage limits the intent to that
                // one app.
                val gmMap = Uri.parse("geo:12.6759845,100.9980961")
                val intent = Intent(Intent.ACTION_VIEW, gmMap)
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
        })

        // Called last, because its success callback writes into every view bound above.
        getContact()
    }

    /**
     * Reuses a bundle already stored under the key, or stores a new one, so that the MapView
     * always writes into the bundle that onViewCreated will read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle : Bundle? = outState.getBundle(MAP_VIEW_BUNDLE_KEY)

        if (mapViewBundle == null){
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    /**
     * The map is paused before super.onPause, the reverse of onResume, where super runs first.
     */
    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    /**
     * Shuts down the Picasso instance built by the adapter; clearing the field makes a later
     * adapter build a new one.
     */
    override fun onDestroy() {
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    /**
     * Destroys the map and cancels the request together with the view, since the subscriber writes
     * into this view.
     */
    override fun onDestroyView() {
        mapView.onDestroy()
        contactDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * Stores the map, then adds one marker at fixed coordinates and centres the camera on it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Keeps the camera at zoom 15 or closer, so the user can't zoom out past street level.
        mMap.setMinZoomPreference(15f)
        val airportLocation = LatLng(12.6759845,100.9980961)
        mMap.addMarker(MarkerOptions().position(airportLocation).title("My Home").snippet("Hello my home"))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(airportLocation))
    }

    /**
     * Fetches the contact record and fills the page; only element 0 of data is read, so an empty
     * list throws on the first index.
     */
    private fun getContact(){
        val sharedPreferences = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        // Only English defaults to true, so with no stored flags the page shows English.
        var lgCh = sharedPreferences.getBoolean("lgCh", false)
        var lgRu = sharedPreferences.getBoolean("lgRu", false)
        var lgTh = sharedPreferences.getBoolean("lgTh", false)
        var lgEn = sharedPreferences.getBoolean("lgEn", true)

        val service = ApiService.create("application/json;charset=utf-8")
        // The request runs on the io scheduler, and both callbacks run on the main thread, which
        // is needed to set view text.
        contactDisposable = service.aboutContact().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    // Labels come from resources of the chosen language, texts from the response
                    if (lgCh == true){
                        // This local context holds the localized Context and shadows the
                        // fragment's context only inside this block, so the labels come from
                        // resources in the chosen language.
                        val context = LocaleHelper.setLocale(context!!, "ch")
                        val resource: Resources = context.resources
                        view!!.findViewById<TextView>(R.id.tv_direction).text = resource.getString(R.string.contact_direction)
                        view!!.findViewById<TextView>(R.id.tv_address_title).text = resource.getString(R.string.contact_address)
                        view!!.findViewById<TextView>(R.id.tv_website_title).text = resource.getString(R.string.contact_website)
                        view!!.findViewById<TextView>(R.id.tv_email_title).text = resource.getString(R.string.contact_email)
                        view!!.findViewById<TextView>(R.id.tv_email_doc_title).text = resource.getString(R.string.contact_email_doc)
                        view!!.findViewById<TextView>(R.id.tv_callcenter_title).text = resource.getString(R.string.contact_call_center)
                        view!!.findViewById<TextView>(R.id.tv_complaint_title).text = resource.getString(R.string.contact_complaints)
                        view!!.findViewById<TextView>(R.id.tv_operator_title).text = resource.getString(R.string.contact_operator)

                        // Title, subtitle and address come in one field per language, so each
                        // language block picks its own three fields.
                        tvTitle.text = it.data[0].titleCh
                        tvSubTitle.text = it.data[0].subTitleCh
                        tvAddress.text = it.data[0].addressCh
                    }
                    if (lgRu == true) {
                        val context = LocaleHelper.setLocale(context!!, "ru")
                        val resource: Resources = context.resources
                        view!!.findViewById<TextView>(R.id.tv_direction).text =
                            resource.getString(R.string.contact_direction)
                        view!!.findViewById<TextView>(R.id.tv_address_title).text =
                            resource.getString(R.string.contact_address)
                        view!!.findViewById<TextView>(R.id.tv_website_title).text =
                            resource.getString(R.string.contact_website)
                        view!!.findViewById<TextView>(R.id.tv_email_title).text =
                            resource.getString(R.string.contact_email)
                        view!!.findViewById<TextView>(R.id.tv_email_doc_title).text =
                            resource.getString(R.string.contact_email_doc)
                        view!!.findViewById<TextView>(R.id.tv_callcenter_title).text =
                            resource.getString(R.string.contact_call_center)
                        view!!.findViewById<TextView>(R.id.tv_complaint_title).text =
                            resource.getString(R.string.contact_complaints)
                        view!!.findViewById<TextView>(R.id.tv_operator_title).text =
                            resource.getString(R.string.contact_operator)

                        tvTitle.text = it.data[0].titleRu
                        tvSubTitle.text = it.data[0].subTitleRu
                        tvAddress.text = it.data[0].addressRu
                    }
                    if (lgTh == true) {
                        val context = LocaleHelper.setLocale(context!!, "th")
                        val resource: Resources = context.resources
                        view!!.findViewById<TextView>(R.id.tv_direction).text =
                            resource.getString(R.string.contact_direction)
                        view!!.findViewById<TextView>(R.id.tv_address_title).text =
                            resource.getString(R.string.contact_address)
                        view!!.findViewById<TextView>(R.id.tv_website_title).text =
                            resource.getString(R.string.contact_website)
                        view!!.findViewById<TextView>(R.id.tv_email_title).text =
                            resource.getString(R.string.contact_email)
                        view!!.findViewById<TextView>(R.id.tv_email_doc_title).text =
                            resource.getString(R.string.contact_email_doc)
                        view!!.findViewById<TextView>(R.id.tv_callcenter_title).text =
                            resource.getString(R.string.contact_call_center)
                        view!!.findViewById<TextView>(R.id.tv_complaint_title).text =
                            resource.getString(R.string.contact_complaints)
                        view!!.findViewById<TextView>(R.id.tv_operator_title).text =
                            resource.getString(R.string.contact_operator)

                        tvTitle.text = it.data[0].titleTh
                        tvSubTitle.text = it.data[0].subTitleTh
                        tvAddress.text = it.data[0].addressTh
                    }
                    // The blocks run in the order Chinese, Russian, Thai, English; when several
                    // flags are true, each later block overwrites the same views.
                    if (lgEn == true){
                        val context = LocaleHelper.setLocale(context!!, "en")
                        val resource: Resources = context.resources
                        view!!.findViewById<TextView>(R.id.tv_direction).text = resource.getString(R.string.contact_direction)
                        view!!.findViewById<TextView>(R.id.tv_address_title).text = resource.getString(R.string.contact_address)
                        view!!.findViewById<TextView>(R.id.tv_website_title).text = resource.getString(R.string.contact_website)
                        view!!.findViewById<TextView>(R.id.tv_email_title).text = resource.getString(R.string.contact_email)
                        view!!.findViewById<TextView>(R.id.tv_email_doc_title).text = resource.getString(R.string.contact_email_doc)
                        view!!.findViewById<TextView>(R.id.tv_callcenter_title).text = resource.getString(R.string.contact_call_center)
                        view!!.findViewById<TextView>(R.id.tv_complaint_title).text = resource.getString(R.string.contact_complaints)
                        view!!.findViewById<TextView>(R.id.tv_operator_title).text = resource.getString(R.string.contact_operator)

                        tvTitle.text = it.data[0].titleEn
                        tvSubTitle.text = it.data[0].subTitleEn
                        tvAddress.text = it.data[0].addressEn
                    }

                    // These fields are the same in every language, so they are set once after the
                    // language blocks.
                    tvWebsite.text = it.data[0].website
                    tvEmail.text = it.data[0].email
                    tvEmailDoc.text = it.data[0].email_document
                    tvCallCenter.text = it.data[0].callcenter
                    tvComplaint.text = it.data[0].complaint
                    tvOperator.text = it.data[0].operator

                    lat = it.data[0].lat.toDouble()
                    long = it.data[0].lng.toDouble()
                    // Here context is the fragment's own context again, because the localized one
                    // was scoped to its block; the indicator must be attached after the adapter is
                    // set.
                    mViewPager.adapter = AboutContactItemAdapter(context!!, it.data[0].photos)
                    indicator.setViewPager(mViewPager)

                },
                {
                    // Shows the throwable's toString as a short toast; nothing on the page is
                    // filled.
                    Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Inner, so that it can read and set the fragment's picasso field; each page is a plain
     * ImageView for one photo URL.
     */
    inner class AboutContactItemAdapter(private val context: Context, private val files: List<String>) : PagerAdapter(){
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough here.
            return view == obj
        }

        override fun getCount(): Int {
            return files.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = ImageView(context)
            // Builds the OkHttp-backed Picasso instance on the first page and stores it, so later
            // pages reuse the same loader.
            val loader = picasso ?: Picasso.Builder(context)
                .downloader(OkHttp3Downloader(OkHttpClient()))
                .build()
                .also { picasso = it }

            // Shows the placeholder while loading; fit scales to the ImageView's measured size,
            // and centerCrop fills it and crops any overflow.
            loader
                .load(files[position])
                .placeholder(R.drawable.place_holder_01)
                .fit()
                .centerCrop()
                .into(view)
            // The view must be added to the container here, because destroyItem removes the same
            // object.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
