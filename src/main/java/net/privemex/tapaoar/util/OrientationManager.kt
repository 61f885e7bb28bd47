/*
 * Maps each angle from OrientationEventListener, 0 to 359 degrees, onto one of four bands. The
 * listener is called only when the band changes, including on the first known reading. Readings
 * arrive only after enable() is called.
 */
package net.privemex.tapaoar.util

import android.app.Activity
import android.view.OrientationEventListener

/**
 * Tells the listener when the device turns into another of the four screen orientations.
 */
class OrientationManager(context: Activity?, rate: Int, private val listener: OrientationListener) :
    OrientationEventListener(context, rate) {

    enum class ScreenOrientation {
        REVERSED_LANDSCAPE, LANDSCAPE, PORTRAIT, REVERSED_PORTRAIT
    }

    interface OrientationListener {
        fun onOrientationChange(screenOrientation: ScreenOrientation)
    }

    var screenOrientation: ScreenOrientation? = null
        private set

    override fun onOrientationChanged(orientation: Int) {
        // A device lying flat reports ORIENTATION_UNKNOWN; it is ignored and the last band is
        // kept.
        if (orientation == ORIENTATION_UNKNOWN) return
        val newOrientation = when {
            // The bands share their edges, and the first match wins. So 140 gives
            // REVERSED_LANDSCAPE, 220 gives REVERSED_PORTRAIT, and 300 gives LANDSCAPE, while 30
            // or 330 gives PORTRAIT.
            orientation >= 60 && orientation <= 140 -> ScreenOrientation.REVERSED_LANDSCAPE
            orientation >= 140 && orientation <= 220 -> ScreenOrientation.REVERSED_PORTRAIT
            orientation >= 220 && orientation <= 300 -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.PORTRAIT
        }
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation
            listener.onOrientationChange(newOrientation)
        }
    }
}
