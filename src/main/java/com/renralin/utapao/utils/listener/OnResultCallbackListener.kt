/*
 * Reports an outcome at one of three levels, each with a message.
 */
package com.renralin.utapao.utils.listener

interface OnResultCallbackListener {
    fun onSuccess(msg: String)
    fun onWarning(msg: String)
    fun onError(msg: String)
}
