/*
 * Shows the detail screen for one listing entry: it reads identifiers from the launching bundle,
 * requests the full record from the service, then fills the layout from the returned model.
 * Control runs from onCreate through setClick and getBundle into getCusServiceDetailAPI. The reply
 * arrives in onSuccessResult, which stores the model, calls setViewFromModel and then setClick
 * again, so listeners that need the model get attached. setViewFromModel branches on the
 * isFromMenu code, and code "14" starts the map and photo strip, whose callbacks onMapReady and
 * onClickCard also read the stored model.
 */
package com.renralin.utapao.ui.menu

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.BlogDetail
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.utils.attachFile.GalleryActivity
import com.renralin.utapao.utils.attachFile.adapter.GalleryBlogAdapter
import com.renralin.utapao.utils.attachFile.model.AttachFile
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions


import kotlinx.android.synthetic.main.activity_blog_detail.*
import kotlinx.android.synthetic.main.view_head_back.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class BlogDetailActivity : BaseActivity(), ServiceResponseListener, GalleryBlogAdapter.OnClickCardListener, OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, and used only there.
     */
    private lateinit var mMap: GoogleMap

    /**
     * Set from the first parsed entry in onSuccessResult. Every view setup method and listener
     * reads it, and a lateinit read before that assignment throws.
     */
    lateinit var model: BlogDetail
    /**
     * Menu code from the bundle. Codes "4", "12" and "14" add sections in setViewFromModel, and
     * codes "10", "11" and "12" keep the telephone block hidden.
     */
    var isFromMenu: String = ""
    /**
     * "MenuSearch" means the bundle carries raw ids. Any other value means it carries a serialized
     * BlogDetail under "listData".
     */
    var isFromType: String = ""
    /**
     * Sent as category_id in the request, then overwritten with the model's is_id once the reply
     * is shown.
     */
    private var isID: String = ""
    private var isType: String = ""
    /**
     * Filled in setListPhotoAdapter, where entry i is built from photo i, so an adapter position
     * can be passed straight to the gallery.
     */
    private val modelAttachFile = arrayListOf<AttachFile>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_detail)

        setClick()
        getBundle()
    }

    /**
     * Runs from onCreate and again after each detail reply. The navigation listener is attached
     * only when is_img_map is neither empty, the literal "null", nor null.
     */
    fun setClick() {
        btnHeadBack.setOnClickListener { onBackPressed() }
        // model is not loaded yet on the first call; the catch hides navigation then
        try {
            if (model.is_img_map != "" && model.is_img_map != "null" && model.is_img_map != null) {
                btnNavigation.setOnClickListener {
                    // Checked again at click time against whatever model is stored by then.
                    if (model.is_img_map != "" && model.is_img_map != "null" && model.is_img_map != null) {
                        showPictureActivity(model.is_img_map!!)
                    } else {
                        btnNavigation.visibility = View.GONE
                    }
                }
            } else {
                btnNavigation.visibility = View.GONE
            }
        } catch (ex: Exception) {
            btnNavigation.visibility = View.GONE
        }

        // Dials the trimmed number with ACTION_DIAL. Any exception is swallowed, so the tap then
        // does nothing.
        tvShopTel.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${tvShopTel.getTextToTrim()}")
                startActivity(intent)
            } catch (ex: Exception) {
            }
        }

    }

    /**
     * If no bundle is returned, the apply block is skipped, no request is sent and the screen
     * stays unfilled.
     */
    private fun getBundle() {
        getBundleFromIntent()?.apply {
            isFromMenu = this.getString("isFromMenu", "")
            isFromType = this.getString("isFromType", "")
            if(isFromType == "MenuSearch"){
                isType = this.getString("src_type_id", "")
                isID = this.getString("src_id", "") }
            else{
                // The non-null cast throws when "listData" is missing or holds another type.
                val detail = this.getSerializable("listData") as BlogDetail
                isType = detail.is_type ?: ""
                isID = detail.is_id ?: "" }
            getCusServiceDetailAPI()
        }
    }

    /**
     * The reply returns through onSuccessResult with apiCode customerServiceDetail.
     */
    private fun getCusServiceDetailAPI() {
        val jsonIn = JSONObject()
        jsonIn.put("category_id", isID)
        jsonIn.put("is_type", isType)


        RetrofitClient().newInstance().setNetworkCall(this, this, jsonIn, APICode.url,
            APICode.customerServiceDetail, false, "LoadingHide")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode routes the reply to exactly one of onWarning, onSuccess or
        // onError.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onWarning(msg: String) {
                showDialogAlert(false, msg)
            }
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.customerServiceDetail) {
                    try {
                        // Only the first entry is used. An empty list throws, and the catch below
                        // hides navigation through setClick and shows the message in an alert.
                        model = getBlogDetailModel(strJson)[0]
                        setViewFromModel()
                        setClick()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        setClick()
                        showDialogAlert(false, ex.message ?: ex.toString())
                    }
                }
            }

            override fun onError(msg: String) {
                showDialogAlert(false, msg)
            }
        })
    }

    /**
     * Navigation and nearest blocks are shown first. Code "14" hides them again in
     * setViewTouristAttractions.
     */
    fun setViewFromModel() {
        setViewVisible(btnNavigation)
        setViewVisible(blockNearest)
        // Attaching a listener makes the cover clickable, so taps on it stop there and do nothing.
        blockContentCover.setOnClickListener {  }

        blockMainContent.setOnClickListener { showPictureActivity(model.is_img!!) }
        ivLogoImg.setOnClickListener { showPictureActivity(model.is_img_cover!!) }

        // The !! throws if is_id or is_type is null, and the catch in onSuccessResult reports it.
        isID = model.is_id!!
        isType = model.is_type!!
        setPicGlide(this, model.is_img, ivBanner)
        setPicGlide(this, model.is_img_cover, ivLogoImg)

        tvShopName.text = model.is_name
        tvShopContent.text = model.is_detail

        tvNearestName.text = model.is_name
        tvShopMarkerName.text = model.is_address?.setTextEmptyAddDash()

        tvShopTimeOpen.text = model.is_open?.setTextEmptyAddDash()

        if (model.is_telephone != null && model.is_telephone!!.isNotEmpty() && isFromMenu != "10" && isFromMenu != "11" && isFromMenu != "12") {
            setViewVisible(blockShopTel)
            tvShopTel.text = model.is_telephone
        }
        // Codes "10", "11", "13" and any unlisted code add no extra section.
        when (isFromMenu) {
            "4" -> { setViewShoppingDining() }
            "10" -> {  }
            "11" -> {  }
            "12" -> { setViewMenuLounge() }
            "13" -> {  }
            "14" -> { setViewTouristAttractions() }
        }

    }
    private fun setViewTouristAttractions() {
        setViewGone(btnNavigation)
        setViewGone(blockNearest)
        setViewVisible(blockMap)

        // A one-character rating gets ".0" appended, so "4" shows as "4.0" and rating 4.0f, while
        // "4.5" stays unchanged. Non-numeric text makes toFloat throw into the caller's catch.
        if (checkTextIsNotEmpty(model.is_rating_overall)){
            setViewVisible(blogRatingAll)
            var runRatingAll = model.is_rating_overall
            if (runRatingAll?.length == 1){ runRatingAll = "$runRatingAll.0" }
            tvRatingAll.text = "$runRatingAll"
            ratingBarAll.rating = runRatingAll!!.toFloat()
        }

        tvLocationAddress.text = model.is_location_detail
        setGoogleMap()

        if (model.is_photos.isNotEmpty()){
            setListPhotoAdapter()
        }

    }

    private fun setViewMenuLounge() {
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse, and
        // that exception reaches the catch in onSuccessResult.
        if (model.is_density_title!!.isNotEmpty()) {
            setViewVisible(blockDensity)
            setPicGlide(this, model.is_density_img, ivDensityPeople)
            tvDensityPeople.text = model.is_density_title
            ivDensityPeople.setColorFilter(Color.parseColor(model.is_density_color))
            tvDensityPeople.setTextColor(Color.parseColor(model.is_density_color))
        }
    }

    private fun setViewShoppingDining() {
        // is_booking must parse as an integer. 0 hides the button and 1 shows it, while any other
        // number leaves the button as the layout set it.
        when (Integer.parseInt(model.is_booking!!)) {
            0 -> { setViewGone(btnBooking) }
            1 -> {
                setViewVisible(btnBooking)
                btnBooking.onClick {
                    // A logged-in user goes to BookingAddActivity with the model as "listData".
                    // Otherwise a confirm dialog offers login, and OK opens LoginActivity with
                    // isFromMenu "MenuBooking".
                    if (isLogin()){
                        val bundle = Bundle()
                        bundle.putSerializable("listData", model)
                        openActivityWithBundle(BookingAddActivity::class.java, bundle)

                    }else{
                        val bundle = Bundle()
                        bundle.putString("isFromMenu", "MenuBooking")
                        showDialogConfirm(object : OnDialogCallbackListener {
                            override fun onSubmit() { openActivityWithBundle(LoginActivity::class.java, bundle) }
                            override fun onCancel() { }
                        }, getString(R.string.please_login_add_fights), getString(R.string.cancel), getString(R.string.ok))
                         }

                }
            }
        }

    }
    /**
     * The map loads asynchronously and arrives in onMapReady. Tapping either the block or the
     * fragment view opens turn-by-turn navigation in the Google Maps app.
     */
    private fun setGoogleMap() {
        setViewVisible(blockMapGoogle)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
        blockMapGoogle.onClick {
           // A missing or empty coordinate becomes 0.0, so lat "13.7" with long "" gives
           // "google.navigation:q=13.7,0.0".
           val gmmIntentUri = Uri.parse("google.navigation:q=${if (model.is_lat != null && model.is_lat!!.isNotEmpty()) model.is_lat!!.toDouble() else 0.0},${if (model.is_long != null && model.is_long!!.isNotEmpty() ) model.is_long!!.toDouble() else 0.0}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        fragmentMap.setOnClickListener {
            val gmmIntentUri = Uri.parse("google.navigation:q=${if (model.is_lat != null && model.is_lat!!.isNotEmpty()) model.is_lat!!.toDouble() else 0.0},${if (model.is_long != null && model.is_long!!.isNotEmpty() ) model.is_long!!.toDouble() else 0.0}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }


    }
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Uses the same 0.0 defaulting as the navigation links, then drops a marker titled
        // is_location_name, opens its info window and zooms to level 15.
        val placeLocation = LatLng(if (model.is_lat != null && model.is_lat!!.isNotEmpty()) model.is_lat!!.toDouble() else 0.0, if (model.is_long != null && model.is_long!!.isNotEmpty() ) model.is_long!!.toDouble() else 0.0)
        val marker = mMap.addMarker(MarkerOptions().position(placeLocation).title(model.is_location_name))!!
        marker.showInfoWindow()
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15.0f))
    }

    /**
     * Builds a horizontal strip whose card taps come back to onClickCard.
     */
    private fun setListPhotoAdapter() {
        setViewVisible(blockPhoto)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvListPhoto.layoutManager = linearLayoutManager
        val appAdapter = GalleryBlogAdapter(this)
        rvListPhoto.adapter = appAdapter
        appAdapter.setOnClickCardListener(this)
        appAdapter.setItem(model.is_photos)

        for (i in 0 until model.is_photos.size){
            // Only the photo URL comes from each photo, and the other constructor arguments are
            // fixed.
            modelAttachFile.add(AttachFile(0,2, model.is_photos[i].photo_img,"","","",0,0,""))
        }

    }
    override fun onClickCard(position: Int) {
        val intent = Intent(this, GalleryActivity::class.java)
        // Passes the whole list and the tapped position as extras.
        intent.putExtra("gallery_list", modelAttachFile)
        intent.putExtra("index_select", position)
        startActivity(intent)
    }
    /**
     * Failed calls show nothing here, so the screen stays as it was.
     */
    override fun onErrorResult(msg: String, apiCode: String) {  }

}
