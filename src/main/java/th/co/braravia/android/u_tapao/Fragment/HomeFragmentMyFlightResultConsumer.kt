/*
 * Chooses which activity to start after the MyFlight request succeeds, reaching the fragment
 * through the click listener that created this consumer.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Intent
import io.reactivex.functions.Consumer
import th.co.braravia.android.u_tapao.FlightModel
import th.co.braravia.android.u_tapao.MyFlightMain1Activity
import th.co.braravia.android.u_tapao.MyFlightMain2Activity

internal class HomeFragmentMyFlightResultConsumer(val listener: HomeFragmentMyFlightClickListener)
    : Consumer<FlightModel> {

    override fun accept(t: FlightModel) {
        // A non-empty data list opens MyFlightMain1Activity and an empty one opens
        // MyFlightMain2Activity, so every successful response starts exactly one activity.
        if (t.data.isNotEmpty()) {
            val intent = Intent(listener.fragment.context, MyFlightMain1Activity::class.java)
            listener.fragment.startActivity(intent)
        } else {
            val intent = Intent(listener.fragment.context, MyFlightMain2Activity::class.java)
            listener.fragment.startActivity(intent)
        }
    }
}
