/*
 * Starts a flight search when the keyboard's Done action fires on the search field. It sends the
 * field's current text to the search endpoint on an IO thread and delivers the result or error to
 * the search consumers on the main thread. The subscription is kept in fragment.disposables.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import th.co.braravia.android.u_tapao.Api.ApiService

internal class HomeFragmentSearchListener(val fragment: HomeFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE sends a request. Any other action falls through and returns false,
        // leaving its handling to the framework.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.disposables.add(ApiService.create("application/x-www-form-urlencoded") // Call Search Api
                .searchFlight(fragment.searchText.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HomeFragmentSearchResultConsumer(this),
                    HomeFragmentSearchErrorConsumer(this)
                ))
            // Returning true marks the Done action as consumed.
            return true
        }
        return false
    }
}
