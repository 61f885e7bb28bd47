// Stand-in for the Wikitude SDK's ArchitectView (com.wikitude.architect), a commercial AR renderer
// no registry serves and that is not rebuilt here: a plain view that shows nothing. It keeps what
// it is given (configuration, AR world URL, culling distance, location, listeners) and renders no
// camera or AR world.
package com.wikitude.architect

import android.content.Context
import android.view.View

class ArchitectView(context: Context?) : View(context) {

    interface SensorAccuracyChangeListener {
        fun onCompassAccuracyChanged(accuracy: Int)
    }

    private var configuration: ArchitectStartupConfiguration? = null
    private var worldUrl: String? = null
    private var cullingDistance = 0
    private var location: DoubleArray? = null
    private var locationAccuracy = 0f
    private val sensorAccuracyListeners = mutableSetOf<SensorAccuracyChangeListener>()

    fun onCreate(configuration: ArchitectStartupConfiguration) {
        this.configuration = configuration
    }

    fun onPostCreate() {
    }

    fun load(url: String) {
        worldUrl = url
    }

    fun setCullingDistance(distance: Int) {
        cullingDistance = distance
    }

    fun setLocation(latitude: Double, longitude: Double, accuracy: Float) {
        location = doubleArrayOf(latitude, longitude)
        locationAccuracy = accuracy
    }

    fun setLocation(latitude: Double, longitude: Double, altitude: Double, accuracy: Float) {
        location = doubleArrayOf(latitude, longitude, altitude)
        locationAccuracy = accuracy
    }

    fun registerSensorAccuracyChangeListener(listener: SensorAccuracyChangeListener) {
        sensorAccuracyListeners.add(listener)
    }

    fun unregisterSensorAccuracyChangeListener(listener: SensorAccuracyChangeListener) {
        sensorAccuracyListeners.remove(listener)
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onLowMemory() {
    }

    fun clearCache() {
    }

    fun onDestroy() {
        sensorAccuracyListeners.clear()
        worldUrl = null
    }
}
