/*
 * Implements a dialog button click listener whose handler does nothing.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.DialogInterface

internal object HomeFragmentAlertDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
