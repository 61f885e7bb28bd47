package com.renralin.utapao.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import com.renralin.utapao.R

/**
 * The white loading spinner over the dimmed screen. show and dismiss may be called at any time:
 * a dialog already in the wanted state, or one whose window is gone, is left alone.
 */
object LoadingDialog {

    fun createLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading_trans)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTextLoading = dialog.findViewById<TextView>(R.id.tvTextLoading)
        tvTextLoading.setTextColor(Color.WHITE)
        return dialog
    }

    fun show(dialog: Dialog) {
        try {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    fun dismiss(dialog: Dialog) {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }
}
