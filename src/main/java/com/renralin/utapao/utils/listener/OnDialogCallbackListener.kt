/*
 * Two callbacks, onSubmit and onCancel, for reporting a dialog's outcome.
 */
package com.renralin.utapao.utils.listener

interface OnDialogCallbackListener {
    fun onSubmit()
    fun onCancel()
}
