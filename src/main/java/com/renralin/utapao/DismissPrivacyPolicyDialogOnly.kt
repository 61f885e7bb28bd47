/*
 * Suspending extension on a coroutine scope that dismisses the given privacy policy dialog.
 */
package com.renralin.utapao

import android.app.Dialog
import android.view.View

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dismissPrivacyPolicyDialogOnly(privacyPolicy: Dialog, button: View) {
    privacyPolicy.dismiss()
}
