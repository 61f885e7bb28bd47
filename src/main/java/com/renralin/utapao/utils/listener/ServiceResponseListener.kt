/*
 * Receives a service reply as JSON text, or an error message, each with its apiCode.
 */
package com.renralin.utapao.utils.listener

interface ServiceResponseListener {
    fun onSuccessResult(strJson: String, apiCode: String)
    fun onErrorResult(msg: String, apiCode: String)
}
