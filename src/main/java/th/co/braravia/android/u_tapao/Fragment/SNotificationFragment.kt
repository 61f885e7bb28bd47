/*
 * Shows notifications for the "UTapao" topic in a pull-to-refresh list, and shows a blank-message
 * text instead when none arrive. Once the layout is inflated, onViewCreated binds the views, sets
 * the blank text from stored language flags, wires the refresh gesture and starts the first fetch.
 * Each fetch runs on the io scheduler and updates views on the main thread. Its subscription goes
 * into a shared container that is cleared when the view is destroyed.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.content.SharedPreferences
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

import th.co.braravia.android.u_tapao.Adapter.AlertType
import th.co.braravia.android.u_tapao.Adapter.NotificationAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.R

class SNotificationFragment : Fragment() {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * Holds every fetch subscription. onDestroyView clears it rather than disposing it, so it
     * stays usable if the fragment gets a new view later.
     */
    private val disposables = CompositeDisposable()
    /**
     * Name of the preferences file that setUpdateLanguage reads for the lgCh, lgRu, lgTh and lgEn
     * flags.
     */
    private var myPreferences = "myPrefs"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_snotification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeLayout = view.findViewById(R.id.swipe_layout) as SwipeRefreshLayout
        mRecyclerView = view.findViewById(R.id.rv_notification) as RecyclerView
        // Called here because setUpdateLanguage looks up the blank text through this.view, which
        // is only set once onCreateView has returned.
        setUpdateLanguage()
        swipeLayout.setOnRefreshListener {
            swipeLayout.isRefreshing = true
            getData()
            swipeLayout.isRefreshing = false
        }

        getData()
    }

    /**
     * Builds a fresh ApiService on each call and requests the "notification" entries of the
     * "UTapao" topic. A non-empty result installs a new adapter and shows the list. An empty
     * result hides the list and shows the blank text instead.
     */
    private fun getData() {
        val service: ApiService =
            ApiService.create("application/json;charset=utf-8");

        disposables.add(service.getNotificationByTopic("UTapao", "notification")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (model.data.size != 0) {
                    // The list is rebuilt on every refresh, so a new adapter replaces the old one
                    // rather than updating it.
                    val adapter = NotificationAdapter(context, model.data, AlertType.notification)
                    mRecyclerView.layoutManager = LinearLayoutManager(context);
                    mRecyclerView.adapter = adapter;
                    // this.view can be dereferenced here because onDestroyView clears the
                    // subscription before the view goes away.
                    val blank = this.view!!.findViewById(R.id.txt_notification_blank) as TextView
                    blank.visibility = View.GONE
                    swipeLayout.visibility = View.VISIBLE
                } else {
                    val blank = this.view!!.findViewById(R.id.txt_notification_blank) as TextView
                    blank.visibility = View.VISIBLE
                    swipeLayout.visibility = View.GONE
                }
            }, { error ->
                swipeLayout.isRefreshing = false
            }))
    }

    /**
     * Clearing before super stops pending results from reaching views that are being released.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun setUpdateLanguage() {
        // Each flag is checked in turn, so if several are true the last match in the order ch, ru,
        // th, en sets the text. If none is true, the layout's own text stays.
        val sharedPreferences: SharedPreferences = activity!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val languageCH = sharedPreferences.getBoolean("lgCh", false)
        val languageRU = sharedPreferences.getBoolean("lgRu", false)
        val languageTH = sharedPreferences.getBoolean("lgTh", false)
        val languageEN = sharedPreferences.getBoolean("lgEn", false)
        if (languageCH) {
            // The string is read from the resources of the context that setLocale returns, not
            // from the fragment's own context.
            val context = LocaleHelper.setLocale(requireContext(), "ch")
            val resources = context.resources
            val txtMe = this.view!!.findViewById(R.id.txt_notification_blank) as TextView
            txtMe.text = resources.getString(R.string.blank)
        }
        if (languageRU) {
            val context = LocaleHelper.setLocale(requireContext(), "ru")
            val resources = context.resources
            val txtMe = this.view!!.findViewById(R.id.txt_notification_blank) as TextView
            txtMe.text = resources.getString(R.string.blank)
        }
        if (languageTH) {
            val context = LocaleHelper.setLocale(requireContext(), "th")
            val resources = context.resources
            val txtMe = this.view!!.findViewById(R.id.txt_notification_blank) as TextView
            txtMe.text = resources.getString(R.string.blank)
        }
        if (languageEN) {
            val context = LocaleHelper.setLocale(requireContext(), "en")
            val resources = context.resources
            val txtMe = this.view!!.findViewById(R.id.txt_notification_blank) as TextView
            txtMe.text = resources.getString(R.string.blank)
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment with the given image name
         * stored in its arguments.
         */
        fun newInstance(name: String): SNotificationFragment {
            val args = Bundle()
            args.putString("imgName", name)
            val fragment = SNotificationFragment()
            // Arguments are attached before the fragment is added, as Android requires for them to
            // survive recreation.
            fragment.arguments = args
            return fragment
        }
    }

}
