/*
 * Suspending extension on a coroutine scope that dismisses the given terms dialog.
 */
package com.renralin.utapao

import android.app.Dialog
import android.view.View

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dismissTermsDialog(terms: Dialog, button: View) {
    terms.dismiss()
}
