/*
 * A separate interface holding submit and cancel callbacks plus onDismiss.
 */
package com.renralin.utapao.utils.listener

interface OnDialogFullCallbackListener {
    fun onSubmit()
    fun onCancel()
    fun onDismiss()
}
