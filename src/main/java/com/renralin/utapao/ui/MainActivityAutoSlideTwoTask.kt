/*
 * TimerTask that posts the stored Runnable to the stored Handler each time it runs, moving the
 * work onto the Handler's thread.
 */
package com.renralin.utapao.ui

import android.os.Handler
import java.util.TimerTask

class MainActivityAutoSlideTwoTask(
    private val handler: Handler,
    private val update: Runnable
) : TimerTask() {
    override fun run() {
        handler.post(update)
    }

}
