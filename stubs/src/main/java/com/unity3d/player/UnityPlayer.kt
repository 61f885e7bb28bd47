// Stand-in for Unity's UnityPlayer (com.unity3d.player), the player of a Unity-exported project that
// no registry serves and that is not rebuilt here: an empty view that plays nothing; its lifecycle
// calls do nothing.
package com.unity3d.player

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout

class UnityPlayer(context: Context) : FrameLayout(context) {

    val view: View
        get() = this

    fun start() {
    }

    fun resume() {
    }

    fun pause() {
    }

    fun stop() {
    }

    fun lowMemory() {
    }

    fun configurationChanged(newConfig: Configuration) {
    }

    fun destroy() {
    }
}
