/*
 * Shows one blog category as a two-column grid of cards, fetched from the customer-service list
 * endpoint and narrowed on the device by a search box. newInstance stores the category and menu
 * key, and onCreate reads them back. onViewCreated starts the first request, and onSuccessResult
 * fills the adapter and only then wires the refresh, search and text-watcher handlers in setClick.
 * Each keystroke is saved to shared preferences and restored in onResume, so the filter and
 * empty-state view follow the saved text. Tapping a card opens BlogDetailActivity with the chosen
 * item.
 */
package com.renralin.utapao.ui.menu

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.TabBlogListAdapter
import com.renralin.utapao.ui._model.BlogCate
import com.renralin.utapao.ui._model.BlogDetail
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

/**
 * Bundle keys shared by newInstance and onCreate: param1 holds the serialized BlogCate and param2
 * the menu key string.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BlogMainFragment : Fragment(), TabBlogListAdapter.OnClickCardListener,
    ServiceResponseListener {
    lateinit var baseAct: BaseActivity
    /**
     * Menu key from the arguments; it selects the layout tweaks in onViewCreated and is passed to
     * the adapter and to the detail screen.
     */
    private var isFromMenu = ""
    private var isTitleName = ""

    /**
     * Set only in onCreate when arguments exist, and read by every call to getCusServiceListAPI.
     */
    private lateinit var modelCate: BlogCate


    private lateinit var adapter: TabBlogListAdapter
    /**
     * Kept so setClick can remove the previous watcher; setClick runs after every successful
     * response, so without removal each reload would stack another watcher.
     */
    private var searchWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            modelCate = it.getSerializable(ARG_PARAM1) as BlogCate
            // A missing key gives a null String, and toString turns it into the text "null", which
            // falls to the else branch in onViewCreated.
            isFromMenu = it.getString(ARG_PARAM2).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blog_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment depends on BaseActivity helpers for views, preferences, dialogs and
        // navigation, so the host activity must be one.
        baseAct = activity as BaseActivity
        // Every branch first loads the full list with an empty keyword; only "12" also changes the
        // no-results text, whitens the tab curve and sets a top margin of -32 on the main block.
        when (isFromMenu) {
            "4" -> {
                getCusServiceListAPI("")
            }
            "13" -> {
                getCusServiceListAPI("")
            }
            "14" -> {
                getCusServiceListAPI("")
            }
            "12" -> {
                requireView().findViewById<TextView>(R.id.tvNoResults)
                    .setText(getString(R.string.no_results_found_lounge))
                getCusServiceListAPI("")
                baseAct.setBackgroundColor(
                    baseAct,
                    requireView().findViewById(R.id.ivTabCurve),
                    R.color.white
                )
                baseAct.setViewMargins(
                    baseAct,
                    requireView().findViewById(R.id.blockMain),
                    0,
                    -32,
                    0,
                    0
                )
            }
            else -> {
                getCusServiceListAPI("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the last typed search text; once setClick has attached the watcher, setting it
        // re-runs the filter.
        val isSearchText = baseAct.getSharePreSystem(baseAct, "isSearchText", "")
        requireView().findViewById<EditText>(R.id.autoSearch).setText(isSearchText)
    }


    @Suppress("UNUSED")
    private fun getCusServiceListAPIMock(cate: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        val client: RetrofitClient = RetrofitClient().newInstance()
        client.setNetworkCallOther(
            baseAct,
            this,
            JSONObject(),
            "https://mock-api.example/customerservice/",
            APICode.customerServiceList,
            cate,
            "LoadingShowWhite"
        )
    }

    /**
     * strText is sent as the server-side keyword along with the category fields from modelCate;
     * the spinner started here is stopped in onSuccessResult or onErrorResult.
     */
    private fun getCusServiceListAPI(strText: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        val obj = JSONObject()
        obj.put("category", modelCate.category_cat)
        obj.put("category_id",modelCate.category_id)
        obj.put("keyword", strText)
        val client: RetrofitClient = RetrofitClient().newInstance()
        client.setNetworkCall(
            baseAct,
            this,
            obj,
            APICode.url,
            APICode.customerServiceList,
            false,
            "LoadingHide"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // requireView throws when the view is already gone at response time, so the spinner reset
        // is guarded.
        try {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        } catch (e: Exception) {
        }
        // The callbacks passed here handle the warning, success and error outcomes of the
        // response.
        baseAct.checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onWarning(msg: String) {
                // Clearing the box also clears the saved text through the watcher, so the failed
                // query is not restored later.
                this@BlogMainFragment.view?.findViewById<EditText>(R.id.autoSearch)?.setText("")
                baseAct.showDialogAlert(false, msg)
            }

            override fun onSuccess(msg: String) {
                if (this@BlogMainFragment.view == null) return
                if (apiCode == APICode.customerServiceList) {
                    // An empty parsed list only shows the no-results text, and no new adapter is
                    // built.
                    if (baseAct.getBlogDetailModel(strJson).isEmpty()) {
                        baseAct.setViewVisible(requireView().findViewById(R.id.tvNoResults))
                        baseAct.setViewGone(requireView().findViewById(R.id.rvList))
                    } else {
                        baseAct.setViewGone(requireView().findViewById(R.id.tvNoResults))
                        baseAct.setViewVisible(requireView().findViewById(R.id.rvList))
                        val model = baseAct.getBlogDetailModel(strJson)
                        setAdapterBlogList(model)
                    }
                    // Runs after every success, including an empty one, so the user can still
                    // refresh or search.
                    setClick()
                }
            }

            override fun onError(msg: String) {
                this@BlogMainFragment.view?.findViewById<EditText>(R.id.autoSearch)?.setText("")
                baseAct.showDialogAlert(false, msg)
            }
        })
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // Only stops the spinner, and does so only while the view exists.
        val v = view ?: return
        v.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    /**
     * A fresh adapter is built for each response, and GridLayoutManager with span 2 lays out two
     * cards per row. The current search text is applied after setItem, so a restored query still
     * narrows the new list.
     */
    fun setAdapterBlogList(model: List<BlogDetail>) {
        adapter = TabBlogListAdapter(isFromMenu = isFromMenu)
        requireView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        val linearLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
        filter(requireView().findViewById<EditText>(R.id.autoSearch).text.toString())
    }

    /**
     * The adapter filter can finish after this call returns, so the item count is read 200 ms
     * later. For example, a word that matches nothing gives getListSize 0 after the delay, which
     * shows the no-results text and hides the list.
     */
    private fun filter(searchText: String) {
        adapter.filter.filter(searchText)
        // Toggle the empty-state view once the filter has had time to apply
        Handler().postDelayed({
            // The view may be destroyed during the 200 ms delay.
            if (view == null) return@postDelayed
            run {
                if (adapter.getListSize() == 0) {
                    baseAct.setViewVisible(requireView().findViewById(R.id.tvNoResults))
                    baseAct.setViewGone(requireView().findViewById(R.id.rvList))
                } else {
                    baseAct.setViewGone(requireView().findViewById(R.id.tvNoResults))
                    baseAct.setViewVisible(requireView().findViewById(R.id.rvList))
                }
            }
        }, 200)
    }


    fun setClick() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                // Clearing the box first resets the saved text and the filter before the full list
                // reloads.
                requireView().findViewById<EditText>(R.id.autoSearch).setText("")
                getCusServiceListAPI("")
            }

        // The button sends the trimmed text as a server-side keyword, then drops focus and hides
        // the keyboard.
        requireView().findViewById<ImageView>(R.id.btnSearch).onClick {
            getCusServiceListAPI(baseAct.getTextToTrim(requireView().findViewById(R.id.autoSearch)))
            requireView().findViewById<EditText>(R.id.autoSearch).clearFocus()
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
        // The keyboard's search action reuses the button's click handler, and other actions are
        // left unconsumed.
        requireView().findViewById<EditText>(R.id.autoSearch)
            .setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requireView().findViewById<ImageView>(R.id.btnSearch).performClick()
                    true
                } else {
                    false
                }
            }
        requireView().findViewById<EditText>(R.id.autoSearch).imeOptions =
            EditorInfo.IME_ACTION_SEARCH
        searchWatcher?.let {
            requireView().findViewById<EditText>(R.id.autoSearch).removeTextChangedListener(it)
        }
        val watcher = object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(et: CharSequence, start: Int, before: Int, count: Int) {
                // Each change is stored under "isSearchText", which onResume reads back.
                baseAct.setSharePreSystem(baseAct, "isSearchText", et.toString())
            }

            override fun afterTextChanged(et: Editable) {
                // adapter is lateinit and stays unset when the first response was empty, so filter
                // would throw on typing; the catch keeps that from crashing.
                try {
                    filter(et.toString())
                } catch (e: Exception) {
                }
            }
        }
        searchWatcher = watcher
        requireView().findViewById<EditText>(R.id.autoSearch).addTextChangedListener(watcher)
    }

    companion object {
        /**
         * Builds the fragment with the category and menu key that onCreate reads back under the
         * same keys.
         */
        fun newInstance(blogCate: BlogCate?, strFromMenu: String) =
            BlogMainFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, blogCate)
                    putString(ARG_PARAM2, strFromMenu)
                }
            }
    }

    /**
     * Passes the menu key, an empty type and the tapped item to BlogDetailActivity.
     */
    override fun onClickCard(model: BlogDetail) {
        val bundle = Bundle()
        bundle.putString("isFromMenu", isFromMenu)
        bundle.putString("isFromType", "")
        bundle.putSerializable("listData", model)
        baseAct.openActivityWithBundle(BlogDetailActivity::class.java, bundle)
    }




}
