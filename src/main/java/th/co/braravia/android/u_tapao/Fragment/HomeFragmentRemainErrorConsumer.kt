/*
 * Receives errors from the remaining-time request and discards them without action.
 */
package th.co.braravia.android.u_tapao.Fragment

import io.reactivex.functions.Consumer

internal object HomeFragmentRemainErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {

    }
}
