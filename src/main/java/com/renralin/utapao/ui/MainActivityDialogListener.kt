/*
 * Dialog callback tied to a MainActivity: confirming opens RegisterCovidFormActivity with the
 * covid-form title and the activity's isFromType, and cancelling opens LoginActivity. isFromType
 * is read when the button is tapped, not when the listener is built, so later changes to the
 * activity's field are picked up.
 */
package com.renralin.utapao.ui

import android.os.Bundle
import com.renralin.utapao.R
import com.renralin.utapao.ui.covid_form.RegisterCovidFormActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener

class MainActivityDialogListener(private val activity: MainActivity) : OnDialogCallbackListener {
    override fun onSubmit() {
        val mBundle = Bundle()
        mBundle.putString("isTitleMenu", activity.getString(R.string.text_covid_form))
        mBundle.putString("isFromType", activity.isFromType)
        activity.openActivityWithBundle(
            RegisterCovidFormActivity::class.java, mBundle
        )

    }

    override fun onCancel() {
        activity.openActivity(LoginActivity::class.java)
    }

}
