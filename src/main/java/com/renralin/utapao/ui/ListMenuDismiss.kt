/*
 * Dismisses the BottomSheetDialog passed in, whichever one it is.
 */
package com.renralin.utapao.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

fun dismissListMenu(modalBottomSheetDialog: BottomSheetDialog){
    modalBottomSheetDialog.dismiss()
}
