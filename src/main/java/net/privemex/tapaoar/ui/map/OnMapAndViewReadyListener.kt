package net.privemex.tapaoar.ui.map

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

/**
 * Calls the listener's onMapReady once both the map is ready and the map view has been laid out,
 * so camera updates that depend on the view size can be made there.
 */
class OnMapAndViewReadyListener(
    private val mapFragment: SupportMapFragment,
    private val devCallback: OnGlobalLayoutAndMapReadyListener
) : ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {

    interface OnGlobalLayoutAndMapReadyListener {
        fun onMapReady(googleMap: GoogleMap?)
    }

    private val mapView: View? = mapFragment.view
    private var isViewReady = false
    private var isMapReady = false
    private var googleMap: GoogleMap? = null

    init {
        registerListeners()
    }

    private fun registerListeners() {
        if (mapView != null && mapView.width != 0 && mapView.height != 0) {
            isViewReady = true
        } else {
            mapView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        isMapReady = true
        fireCallbackIfReady()
    }

    override fun onGlobalLayout() {
        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        isViewReady = true
        fireCallbackIfReady()
    }

    private fun fireCallbackIfReady() {
        if (isViewReady && isMapReady) {
            devCallback.onMapReady(googleMap)
        }
    }
}
