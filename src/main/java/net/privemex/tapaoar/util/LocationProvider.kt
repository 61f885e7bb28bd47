/*
 * onResume checks the GPS and network providers; when neither is enabled it calls
 * noProvidersEnabled and requests nothing. For each enabled provider it first passes a recent last
 * known fix to the listener, then asks for ongoing updates. Both providers feed the same listener,
 * so their fixes can interleave. onPause removes the listener from all providers.
 */
package net.privemex.tapaoar.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager

/**
 * Passes GPS and network location updates to the listener while resumed.
 */
class LocationProvider(
    context: Context,
    private val locationListener: LocationListener,
    private val errorCallback: ErrorCallback
) {

    interface ErrorCallback {
        fun noProvidersEnabled()
    }

    companion object {
        private const val LOCATION_UPDATE_MIN_TIME_GPS: Long = 1000
        private const val LOCATION_UPDATE_DISTANCE_GPS = 0f
        private const val LOCATION_UPDATE_MIN_TIME_NW: Long = 1000
        private const val LOCATION_UPDATE_DISTANCE_NW = 0f
        /**
         * 1000 × 60 × 10 = 600,000 ms, which is ten minutes.
         */
        private const val LOCATION_OUTDATED_WHEN_OLDER_MS = 1000L * 60 * 10
    }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The caller must already hold location permission. Without it, requestLocationUpdates throws
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun onResume() {
        val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gpsProviderEnabled && !networkProviderEnabled) {
            errorCallback.noProvidersEnabled()
            return
        }
        if (gpsProviderEnabled) {
            val lastKnownGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            // A fix taken nine minutes ago is passed on; one taken eleven minutes ago is skipped,
            // and the listener waits for live updates.
            if (lastKnownGps != null && lastKnownGps.time > System.currentTimeMillis() - LOCATION_OUTDATED_WHEN_OLDER_MS) {
                locationListener.onLocationChanged(lastKnownGps)
            }
            // Asks for updates at least 1000 ms apart, and a minimum distance of 0 means no
            // movement threshold applies.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, LOCATION_UPDATE_MIN_TIME_GPS, LOCATION_UPDATE_DISTANCE_GPS, locationListener
            )
        }
        if (networkProviderEnabled) {
            val lastKnownNw = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (lastKnownNw != null && lastKnownNw.time > System.currentTimeMillis() - LOCATION_OUTDATED_WHEN_OLDER_MS) {
                locationListener.onLocationChanged(lastKnownNw)
            }
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_MIN_TIME_NW, LOCATION_UPDATE_DISTANCE_NW, locationListener
            )
        }
    }

    fun onPause() {
        locationManager.removeUpdates(locationListener)
    }
}
