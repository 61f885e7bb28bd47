/*
 * Loads the "travel" news category from ApiService on the io scheduler and shows it in a
 * RecyclerView through a NewsTravelAdapter. The adapter is built on the main thread with the
 * screen width in pixels and four language flags from the "myPrefs" preferences. onViewCreated
 * finds the list and starts the request, and onDestroyView disposes mDisposable so the callbacks
 * no longer run after the view is destroyed.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Adapter.NewsTravelAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.R

class NewsTravelFragment : Fragment() {
    private lateinit var mRecyclerView: RecyclerView
    private var myPreferences = "myPrefs"
    private var mDisposable: Disposable? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_travel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before getNewsTravel, since the success callback sets the layout
        // manager and adapter on it.
        mRecyclerView = view.findViewById(R.id.rv_news_travel)
        getNewsTravel()
    }

    override fun onDestroyView() {
        // Disposing and nulling the field leaves no live subscription, so a later onViewCreated
        // starts over with a fresh request.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroyView()
    }
    private fun getNewsTravel(){
        val metrics = DisplayMetrics()
        // The activity must be attached here. Its display width in pixels is captured once per
        // request and passed to the adapter.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels

        mDisposable = ApiService.create("application/json;charset=utf-8").news("travel")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The preferences are read on arrival of the response. lgEn defaults to true while
                // the other three default to false.
                val sharedPreferences = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
                val lgCh = sharedPreferences.getBoolean("lgCh", false)
                val lgRu = sharedPreferences.getBoolean("lgRu", false)
                val lgTh = sharedPreferences.getBoolean("lgTh", false)
                val lgEn = sharedPreferences.getBoolean("lgEn", true)
                // it.data is passed straight to the adapter, without copying it.
                val adapter = NewsTravelAdapter(context,it.data,width,lgCh,lgRu,lgTh,lgEn)
                mRecyclerView.layoutManager = LinearLayoutManager(context)
                mRecyclerView.adapter = adapter

            }, {
                // A failure only shows the throwable's text in a short toast, and the list is left
                // without an adapter.
                Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()

            })
    }

}
