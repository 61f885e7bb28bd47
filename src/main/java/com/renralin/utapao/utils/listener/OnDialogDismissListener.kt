/*
 * A single callback, onDismiss, for reporting that a dialog has closed.
 */
package com.renralin.utapao.utils.listener

interface OnDialogDismissListener {
    fun onDismiss()
}
