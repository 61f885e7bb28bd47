/*
 * Loads the privilege list from the server and shows it in a RecyclerView under a swipe-to-refresh
 * layout. Tapping a card opens an HTML detail screen. onViewCreated stores the host activity in
 * baseAct, wires pull-to-refresh and starts the first request. The reply comes back through the
 * ServiceResponseListener callbacks, which stop the refresh spinner. On success,
 * baseAct.checkResultStatusCode validates the reply, and a getPrivileges result either builds a
 * fresh adapter or shows the no-results label. baseAct must be set before any request, because the
 * request and every callback use it.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.PrivilegeListAdapter
import com.renralin.utapao.ui._model.Privilege
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [PrivilegeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"

class PrivilegeFragment : Fragment(), ServiceResponseListener,
    PrivilegeListAdapter.OnClickCardListener {

    // param
    private var isTitleName = ""
    /**
     * Set in onViewCreated by casting the host activity, so the fragment must live inside a
     * BaseActivity or that cast throws ClassCastException.
     */
    lateinit var baseAct: BaseActivity
    /**
     * Replaced by a new instance on every non-empty response in setAdapterView.
     */
    private lateinit var adapter: PrivilegeListAdapter

    // Instance Fragment onCreated
    companion object {
        /**
         * The index is stored in the fragment arguments under ARG_PARAM1, which Android keeps when
         * it recreates the fragment.
         */
        fun newInstance(index: Int) =
            PrivilegeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, index)
                }
            }
    }

    // <----- Lifecycle content ------>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tab_privilege, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseAct = activity as BaseActivity

        // The refresh listener is wired before the first load, so a pull during that load triggers
        // another request.
        setClick()

        // Runs on every view creation, so a fragment whose view is rebuilt, for example when it
        // returns from the back stack, fetches the list again.
        getPrivilegeAPI()
    }

    // <----- Private content ------>

    private fun setClick() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            getPrivilegeAPI()
        }
    }

    private fun getPrivilegeAPI() {
        val jsonObject = JSONObject()

        // Sends an empty JSON body and passes this fragment as the listener, so the reply arrives
        // in onSuccessResult or onErrorResult tagged with APICode.getPrivileges.
        RetrofitClient().newInstance().setNetworkCall(
            baseAct, this@PrivilegeFragment, jsonObject,
            APICode.url, APICode.getPrivileges, false, "LoadingShowWhite"
        )
    }

    // <----- SetView content ------>

    private fun setAdapterView(model: List<Privilege>) {
        // A new adapter per response means a refresh replaces the list instead of adding to it.
        adapter = PrivilegeListAdapter()

        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        // Card taps on the new adapter are routed back to onClickCard.
        adapter.setOnClickCardListener(this@PrivilegeFragment)

        // set model
        adapter.setItem(model)
    }

    // <----- Override content ------>

    override fun onClickCard(model: Privilege) {
        // The bundle carries the localized privilege menu title and the tapped item's content and
        // type to WebViewHtmlActivity.
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.menu_privilege))
        bundle.putString("htmlDetail", model.privilege_content)
        bundle.putString("blockLink", model.privilege_content)
        bundle.putString("blockType", model.privilege_type)
        baseAct.openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // requireView throws IllegalStateException once the view is destroyed; the catch
            // swallows it so the status check below still runs.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        } catch (e: Exception) {
        }

        baseAct.checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onWarning(msg: String) {
                baseAct.showDialogAlert(false, msg)
            }

            override fun onError(msg: String) {
                baseAct.showDialogAlert(false, msg)
            }

            override fun onSuccess(msg: String) {
                // The reply can arrive after the view is gone, and the requireView calls below
                // would then throw, so processing stops here.
                if (this@PrivilegeFragment.view == null) return
                // Replies for any other API code pass the status check but change nothing on
                // screen.
                if (apiCode == APICode.getPrivileges) {
                    val model = baseAct.getPrivilegeModel(strJson)

                    // An empty list shows the no-results label and clears the adapter.
                    if (model.isNotEmpty()) {
                        // hide no-result label
                        baseAct.setViewGone(requireView().findViewById(R.id.tvNoResults))
                        setAdapterView(model) // => set-adapter
                    } else {
                        // no result
                        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = null
                        // The label text is set each time it is shown, so its content does not
                        // depend on the layout default.
                        baseAct.setViewVisible(requireView().findViewById(R.id.tvNoResults))
                        requireView().findViewById<TextView>(R.id.tvNoResults).text =
                            getString(R.string.no_results_found_lounge)
                    }
                }
            }
        })
    }

    /**
     * A failed request only stops the spinner, and the safe calls make this a no-op when the view
     * no longer exists.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }
}
