/*
 * On a click, requests the flight list for SingletonObject.DUMMY_UUID on an IO thread, then passes
 * the result to HomeFragmentMyFlightResultConsumer, or any error to
 * HomeFragmentMyFlightErrorConsumer, on the main thread.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Model.SingletonObject

internal class HomeFragmentMyFlightClickListener(val fragment: HomeFragment)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // The subscription goes into fragment.disposables instead of being dropped, so it can be
        // disposed along with that collection.
        fragment.disposables.add(ApiService.create("application/json;charset=utf-8") // Call MyFlight Api
            .myFlight(SingletonObject.DUMMY_UUID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                HomeFragmentMyFlightResultConsumer(this),
                HomeFragmentMyFlightErrorConsumer
            ))
    }
}
