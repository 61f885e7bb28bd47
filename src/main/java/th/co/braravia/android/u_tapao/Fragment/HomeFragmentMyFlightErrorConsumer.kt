/*
 * Receives errors from the MyFlight request and discards them without action.
 */
package th.co.braravia.android.u_tapao.Fragment

import io.reactivex.functions.Consumer

internal object HomeFragmentMyFlightErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {

    }
}
