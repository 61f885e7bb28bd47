package com.renralin.utapao.utils.listener

import android.app.Dialog
import com.renralin.utapao.utils.LoadingDialog

/**
 * Hands on to [target] only the reply to the latest request made through [next]. A reply to an
 * older request only dismisses the loading dialog, if one is given. Errors are all handed on.
 */
class LatestResponseListener(private val target: ServiceResponseListener) {
    private var latest = 0

    fun next(loadingDialog: Dialog? = null): ServiceResponseListener {
        val seq = ++latest
        return object : ServiceResponseListener {
            override fun onSuccessResult(strJson: String, apiCode: String) {
                if (seq == latest) {
                    target.onSuccessResult(strJson, apiCode)
                } else if (loadingDialog != null) {
                    LoadingDialog.dismiss(loadingDialog)
                }
            }

            override fun onErrorResult(msg: String, apiCode: String) {
                target.onErrorResult(msg, apiCode)
            }
        }
    }
}
