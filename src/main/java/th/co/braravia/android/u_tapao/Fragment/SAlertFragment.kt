/*
 * Shows alert notifications fetched for SingletonObject.DUMMY_UUID in a RecyclerView inside a
 * SwipeRefreshLayout, or a blank-state text when there are none. onViewCreated finds the views,
 * localizes the blank text from the "myPrefs" flags through LocaleHelper, then calls getData. A
 * pull to refresh calls getData again. Every request goes into one CompositeDisposable, which
 * onDestroyView clears so pending results are dropped once the view is gone.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Adapter.NotificationAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.R

class SAlertFragment : Fragment() {
    private var myPreferences = "myPrefs"

    companion object {
        /**
         * The given name is stored in the fragment's arguments Bundle under the key "imgName".
         */
        fun newInstance(name: String): SAlertFragment {
            val bundle = Bundle()
            bundle.putString("imgName", name)
            val fragment = SAlertFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var mRecyclerView: RecyclerView
    private lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * onDestroyView uses clear() rather than dispose(), which leaves this container usable, so a
     * re-created view can add new requests to the same instance.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_salert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        swipeLayout = view.findViewById(R.id.swipe_layout)
        mRecyclerView = view.findViewById(R.id.rv_alert)
        // This must run after the views are looked up. It reaches txt_alert_blank through view!!,
        // which is already set while onViewCreated runs.
        setUpdateLanguage()

        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                swipeLayout.isRefreshing = true
                getData()
                swipeLayout.isRefreshing = false
            }

        })
        getData()
    }

    private fun getData() {
        // Each call, including each refresh, adds another subscription to disposables. None of
        // them are removed until onDestroyView clears the container.
        disposables.add(ApiService.create("application/json;charset=utf-8").getNotification(SingletonObject.DUMMY_UUID, "alert")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A non-empty result installs a new adapter and shows the list while hiding the
                // blank text. A size of 0 does the reverse, showing the blank text and hiding the
                // whole swipe layout.
                if (it.data.size != 0) {
                    val adapter = NotificationAdapter(context, it.data)
                    mRecyclerView.layoutManager = LinearLayoutManager(context)
                    mRecyclerView.adapter = adapter
                    val txtAlertBlank = view!!.findViewById<TextView>(R.id.txt_alert_blank)
                    txtAlertBlank.visibility = View.GONE
                    swipeLayout.visibility = View.VISIBLE
                } else {
                    val txtAlertBlank = view!!.findViewById<TextView>(R.id.txt_alert_blank)
                    txtAlertBlank.visibility = View.VISIBLE
                    swipeLayout.visibility = View.GONE
                }

            }, {
                // On failure only the refresh indicator is cleared, and the list or blank text
                // stays as it was.
                swipeLayout.isRefreshing = false
            }))
    }
    private fun setUpdateLanguage() {
        val sharedPreferences = activity!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        // Here lgEn defaults to false, unlike in the news lists. With nothing stored no branch
        // below runs, and the text keeps the layout's own string.
        val lgEn = sharedPreferences.getBoolean("lgEn", false)
        // The four checks are separate ifs, so when several flags are true each one sets the text
        // in turn and the last true one wins. For example, lgRu and lgEn both true ends with the
        // "en" string.
        if (lgCh) {
            // setLocale returns a Context whose resources resolve R.string.blank in the chosen
            // language. That string is then written into the blank-state TextView.
            val context: Context = LocaleHelper.setLocale(requireContext(), "ch")
            val localizedResources = context.resources
            val txtAlertBlank = view!!.findViewById<TextView>(R.id.txt_alert_blank)
            txtAlertBlank.text = localizedResources.getString(R.string.blank)
        }
        if (lgRu) {
            val context: Context = LocaleHelper.setLocale(requireContext(), "ru")
            val localizedResources = context.resources
            val txtAlertBlank = view!!.findViewById<TextView>(R.id.txt_alert_blank)
            txtAlertBlank.text = localizedResources.getString(R.string.blank)
        }
        if (lgTh) {
            val context: Context = LocaleHelper.setLocale(requireContext(), "th")
            val localizedResources = context.resources
            val txtAlertBlank = view!!.findViewById<TextView>(R.id.txt_alert_blank)
            txtAlertBlank.text = localizedResources.getString(R.string.blank)
        }
        if (lgEn) {
            val context: Context = LocaleHelper.setLocale(requireContext(), "en")
            val localizedResources = context.resources
            val txtAlertBlank = view!!.findViewById<TextView>(R.id.txt_alert_blank)
            txtAlertBlank.text = localizedResources.getString(R.string.blank)
        }
    }
}
