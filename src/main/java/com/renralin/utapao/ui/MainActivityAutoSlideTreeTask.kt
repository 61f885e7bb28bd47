/*
 * TimerTask that hands the given Runnable to the Handler on every run, so the work leaves the
 * Timer's own thread.
 */
package com.renralin.utapao.ui

import android.os.Handler
import java.util.TimerTask

class MainActivityAutoSlideTreeTask(private val handler: Handler,
                                    private val update: Runnable,) : TimerTask(){
    override fun run() {
        handler.post(update)
    }

}
