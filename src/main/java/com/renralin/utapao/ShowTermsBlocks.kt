/*
 * Closes the terms dialog, then reveals the activity's main and next blocks through its visibility
 * helper.
 */
package com.renralin.utapao

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showTermsBlocks(terms: Dialog, activity: BaseActivity, button: View) {
    terms.dismiss()
    // Only one argument is passed here, so the helper's default second argument applies.
    activity.setViewVisible(activity.findViewById<LinearLayout>(R.id.blockMain))
    activity.setViewVisible(activity.findViewById<LinearLayout>(R.id.blockNext))
}
