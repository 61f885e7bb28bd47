/*
 * Shows a refreshable list of promotions fetched from the server and opens a promotion's content
 * in an HTML web view when its card is tapped. Once the view exists, the host activity is cached,
 * and the same request runs at startup and on each swipe-to-refresh. Results come back through the
 * ServiceResponseListener callbacks, which stop the refresh spinner and hand the payload to the
 * activity's status check. A successful payload is parsed and rebuilt into a new adapter.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.PromotionListAdapter
import com.renralin.utapao.ui._model.Promotion
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

class PromotionFragment : Fragment(), ServiceResponseListener, PromotionListAdapter.OnClickCardListener {
    private var isTitleName: String = ""
    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAct : BaseActivity
    private lateinit var adapter : PromotionListAdapter

    companion object {
        fun newInstance(index: Int) =
            PromotionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, index)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle? ): View? { return inflater.inflate(R.layout.fragment_tab_privilege, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        baseAct = activity as BaseActivity

        baseAct.setBackgroundColor(baseAct, requireView().findViewById<RelativeLayout>(R.id.blockMain), R.color.transparent)

        // Both steps rely on baseAct, so they must run after it is assigned.
        setClick()
        getPromotionsAPI()
    }

    private fun setClick() {
    //On SwipeRefresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { getPromotionsAPI() }
    }


    private fun getPromotionsAPI() {
        val jsonReq: JSONObject = JSONObject()
        val client: RetrofitClient = RetrofitClient().newInstance()
        // Sends an empty JSON body, and passes this fragment as the listener for the result.
        client.setNetworkCall(baseAct, this, jsonReq, APICode.url, APICode.getPromotions, false, "LoadingShowWhite")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // requireView throws if the view is already gone when the response arrives, so that case
        // is swallowed here.
        try {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        } catch (ex: Exception) { }

        // The activity decides from the payload's status whether onSuccess, onWarning or onError
        // runs.
        baseAct.checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {

                // Skips building the list when the response arrives after the view has been
                // destroyed.
                if (apiCode == APICode.getPromotions && view != null) {
                    val promotionModel = baseAct.getPromotionModel(strJson)
                    setAdapterView(promotionModel)
                }
            }
            override fun onWarning(msg: String) {  baseAct.showDialogAlert(false, msg)   }
            override fun onError(msg: String) {   baseAct.showDialogAlert(false, msg) }
        })
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // Safe calls leave this as a no-op once the view is gone.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }

    /**
     * Each call replaces the RecyclerView's adapter and layout manager, so a refresh rebuilds the
     * whole list.
     */
    fun setAdapterView(model: List<Promotion>){
        adapter = PromotionListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    /**
     * Passes the promotion's content and type to the web view screen, titled with the promotions
     * menu name.
     */
    override fun onClickCard(model: Promotion) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", getString(R.string.menu_promotions))
        bundle.putString("htmlDetail", model.promo_content)
        bundle.putString("blockLink", model.promo_content)
        bundle.putString("blockType", model.promo_type)
        baseAct.openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)

    }


}
