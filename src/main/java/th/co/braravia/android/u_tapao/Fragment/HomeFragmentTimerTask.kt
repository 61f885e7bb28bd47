/*
 * Runs on the Timer's background thread and posts every tick to the activity's UI thread for
 * HomeFragmentTimerRunnable.
 */
package th.co.braravia.android.u_tapao.Fragment

import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class HomeFragmentTimerTask(val fragment: HomeFragment, val countSec: Ref.IntRef) : TimerTask() {

    override fun run() {
        fragment.activity!!.runOnUiThread(HomeFragmentTimerRunnable(this))
    }
}
