/*
 * Counts down for the given time, then dismisses the dialog if it is still showing; each tick does
 * nothing.
 */
package com.renralin.utapao

import android.app.Dialog
import android.os.CountDownTimer

class BuggageDialogAlertTimer(private var dialog: Dialog, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 10001) {

    override fun onFinish() {
        if (dialog.isShowing){
            dialog.dismiss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
