/*
 * Implements a dialog button click listener that takes no action when clicked.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.DialogInterface

internal object HomeFragmentLongGestureListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
