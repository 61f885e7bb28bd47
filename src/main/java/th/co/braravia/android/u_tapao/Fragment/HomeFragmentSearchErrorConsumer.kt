/*
 * When the flight search request fails, shows the same alert dialog that
 * HomeFragmentSearchResultConsumer shows when status is false.
 */
package th.co.braravia.android.u_tapao.Fragment

import io.reactivex.functions.Consumer

internal class HomeFragmentSearchErrorConsumer(val listener: HomeFragmentSearchListener) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        listener.fragment.showAlertDialog()
    }
}
