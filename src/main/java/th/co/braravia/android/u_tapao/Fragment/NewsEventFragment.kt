/*
 * Shows the event news list. Once the view exists, it fetches news of type event on an IO thread,
 * then on the main thread fills the RecyclerView with a NewsEventAdapter given the screen width
 * and four language flags read from shared preferences. A failure appears as a short toast of the
 * error text. The one subscription is held in newsDisposable and disposed when the view is
 * destroyed, so a response that arrives later is not delivered to a dead view.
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
import android.view.WindowManager
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import th.co.braravia.android.u_tapao.Adapter.NewsEventAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.NewsModel
import th.co.braravia.android.u_tapao.R

/**
 * A simple [Fragment] subclass.
 *
 */
class NewsEventFragment : Fragment() {

    /**
     * Assigned in onViewCreated before getNewsEvent runs, since the success callback uses it and
     * an earlier read of a lateinit property throws.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Name of the shared preferences file the language flags are read from.
     */
    private var myPreferences = "myPrefs"
    /**
     * Null whenever no request is outstanding for the current view, since onDestroyView clears it.
     */
    private var newsDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news_event, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before getNewsEvent, because the subscription's success callback
        // sets this view's adapter.
        mRecyclerView = view.findViewById(R.id.rv_news_event)

        getNewsEvent()

    }

    override fun onDestroyView() {
        // Disposing before super.onDestroyView stops any pending delivery, and nulling the field
        // drops the reference until the next view is created.
        newsDisposable?.dispose()
        newsDisposable = null
        super.onDestroyView()
    }

    private fun getNewsEvent(){

        val metrics: DisplayMetrics = DisplayMetrics()
        // activity!! and context!! throw if the fragment is detached, so this must run only while
        // the fragment is attached, as it is during onViewCreated.
        val windowManager: WindowManager = activity!!.getWindowManager()
        windowManager.defaultDisplay.getMetrics(metrics)
        // The width in pixels is handed unchanged to the adapter.
        val width = metrics.widthPixels

        val prefs = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = prefs.getBoolean("", false)
        val lgRu = prefs.getBoolean("", false)
        val lgTh = prefs.getBoolean("", false)
        // Defaults differ: lgEn falls back to true, while the other three fall back to false.
        val lgEn = prefs.getBoolean("", true)


        // The subscription is stored so onDestroyView can dispose it along with the view.
        newsDisposable = ApiService.create("application/json;charset=utf-8").news("event")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<NewsModel> { model ->


                    val adapter =
                        NewsEventAdapter(context, model.data.toMutableList(), width, lgCh, lgRu, lgTh, lgEn)
                    // A new layout manager and adapter are set on every successful response,
                    // replacing whatever list was shown before.
                    mRecyclerView.layoutManager = LinearLayoutManager(context)
                    mRecyclerView.adapter = adapter

                }
                ,
                Consumer<Throwable> { throwable ->
                    Toast.makeText(context, throwable.toString(), Toast.LENGTH_SHORT).show()
                }
            )
    }


}
