/*
 * Receives the result of a photo pick: a path, or an error message.
 */
package com.renralin.utapao.utils.listener

interface OnCameraCallbackListener {
    fun onCameraSuccess(isPath: String)
    fun onCameraError(msg: String)
}
