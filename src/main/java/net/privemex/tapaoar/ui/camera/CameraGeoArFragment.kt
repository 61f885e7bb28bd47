/*
 * Adds geo input to the camera fragment. A LocationProvider delivers fixes to onLocationChanged,
 * which passes them on to the ArchitectView, and a compass accuracy listener warns the user about
 * poor readings. The provider is created in onCreate. The provider and the listener are both
 * started in onResume and stopped in onPause, so they run only while the fragment is resumed.
 */
package net.privemex.tapaoar.ui.camera

import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.widget.Toast
import com.wikitude.architect.ArchitectView
import net.privemex.tapaoar.R
import net.privemex.tapaoar.util.LocationProvider

class CameraGeoArFragment : CameraFragment(), LocationListener {

    companion object {
        fun newInstance(): CameraGeoArFragment {
            return CameraGeoArFragment()
        }
    }

    private var locationProvider: LocationProvider? = null
    private val errorCallback = object : LocationProvider.ErrorCallback {

        override fun noProvidersEnabled() {
            Toast.makeText(context, R.string.no_location_provider, Toast.LENGTH_LONG).show()
        }
    }

    private val sensorAccuracyChangeListener = object : ArchitectView.SensorAccuracyChangeListener {
        override fun onCompassAccuracyChanged(accuracy: Int) {
            // SENSOR_STATUS_ACCURACY_MEDIUM is 2, so low (1) and unreliable (0) readings show a
            // toast, once per reported change.
            if (accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
                Toast.makeText(context, R.string.compass_accuracy_low, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onCreate runs before onResume and onPause, so the !! in those
        // methods holds.
        locationProvider = LocationProvider(context!!, this, errorCallback)
    }

    override fun onResume() {
        super.onResume()
        locationProvider!!.onResume()
        architectView.registerSensorAccuracyChangeListener(sensorAccuracyChangeListener)
    }

    override fun onPause() {
        // The provider is paused before super.onPause pauses the view, but the listener is
        // unregistered after it.
        locationProvider!!.onPause()
        super.onPause()
        architectView.unregisterSensorAccuracyChangeListener(sensorAccuracyChangeListener)
    }

    // location listener

    override fun onLocationChanged(location: Location) {
        // inform ARchitect about new location
        val accuracy = if (location.hasAccuracy()) location.accuracy else 1000f
        // A fix with no accuracy falls back to 1000. For example, lat 19.4 and lon -99.1 with no
        // altitude go to the three-value setLocation with accuracy 1000.
        if (location.hasAltitude()) {
            architectView.setLocation(location.latitude, location.longitude, location.altitude, accuracy)
        } else {
            architectView.setLocation(location.latitude, location.longitude, accuracy)
        }
    }

    /**
     * Enable, disable and status events from the provider are not acted on.
     */
    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
}
