/*
 * TimerTask that posts the given Runnable to the given Handler on each tick, so the work runs on
 * the Handler's thread instead of the Timer thread.
 */
package com.renralin.utapao.ui

import android.os.Handler
import java.util.TimerTask

class MainActivityAutoSlideOneTask (private val handler: Handler, private val update: Runnable): TimerTask() {
    override fun run() {
        handler.post(update)
    }

}
