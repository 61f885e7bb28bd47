/*
 * Opens MyFlightStep3Activity when the search result's status is true, and otherwise shows the
 * fragment's alert dialog.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Intent
import io.reactivex.functions.Consumer
import th.co.braravia.android.u_tapao.FlightModel
import th.co.braravia.android.u_tapao.MyFlightStep3Activity

internal class HomeFragmentSearchResultConsumer(val listener: HomeFragmentSearchListener) :
    Consumer<FlightModel> {

    override fun accept(t: FlightModel) {
        if (t.status) {
            val intent = Intent(listener.fragment.context, MyFlightStep3Activity::class.java)
            // The flight number is read from the search field when the response arrives, so any
            // text typed while the request ran is what gets passed.
            intent.putExtra("flightNo", listener.fragment.searchText.text.toString())
            intent.putExtra("isHide", true)
            listener.fragment.startActivity(intent)
        } else {
            listener.fragment.showAlertDialog()
        }
    }
}
