/*
 * Shows web content in a single WebView in one of three modes chosen by the "blockType" extra:
 * inline HTML ("content"), an indoor wayfinding map ("mapIndoor") or an external page ("link").
 * The intent's "data" bundle is read in onCreate, and setView configures the WebView clients for
 * the chosen mode. In map mode, getWayfinderAPI fetches stations and portals, and onSuccessResult
 * fills listMap and listPortal before setMapIndoor wires two spinners. Each spinner pick stores
 * the from/to floor, id and name fields, and setLoadWebView substitutes those ids into the
 * {{start}}/{{to}} placeholders of the map link. The mode string held in type also decides what
 * the back button does.
 */
package com.renralin.utapao.utils.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.Toast

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.SpinnerMapIndoorAdapter
import com.renralin.utapao.ui._model.IndoorList
import com.renralin.utapao.ui._model.MapFinder
import com.renralin.utapao.ui._model.MapPortal
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_web_view_html.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class WebViewHtmlActivity : BaseActivity(), ServiceResponseListener {

    /**
     * Mode taken from "blockType"; it stays empty if that extra is missing, and then no branch in
     * setView or onBackPressed matches.
     */
    private var type = ""
    /**
     * Link template from "blockLink"; in map mode it holds the {{start}} and {{to}} placeholders
     * that reloadWebView fills in, and the template itself is never changed there.
     */
    private var linkDefault = ""
    /**
     * Last URL built by reloadWebView; it starts equal to linkDefault.
     */
    private var linkActive = ""
    /**
     * Current route endpoints from the spinners. An empty id means no station is chosen, and
     * setSwipeFinder and setLoadWebView then do nothing.
     */
    private var isFromFloor = ""
    private var isFromId = ""
    private var isFromName = ""
    private var isToFloor = ""
    private var isToId = ""
    private var isToName = ""

    /**
     * Spinner rows; index 0 is a "please choose" placeholder with empty floor and id, so a spinner
     * position maps straight to a list index.
     */
    private var listMap = ArrayList<MapFinder>()
    /**
     * Floor-change stations, searched by setLoadWebView when the start and end are on different
     * floors.
     */
    private var listPortal = ArrayList<MapPortal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_html)
        // Everything else in the setup, including click wiring and WebView configuration, happens
        // from getBundle.
        getBundle()
    }

    /**
     * Only the header back button is wired here; in "content" mode it finishes at once, and in
     * every other mode it goes through showDialogConfirmExit.
     */
    private fun setClick() {
        //head
        btnHeadBack.setOnClickListener {
            if (type == "content") {
                finish()
            } else {
                showDialogConfirmExit()
            }
        }
    }

    /**
     * Despite the name, it shows no dialog and just finishes the activity.
     */
    private fun showDialogConfirmExit() {
        finish()
    }

    override fun onBackPressed() {
        when (type) {
            "content" -> finish()
            "mapIndoor" -> showDialogConfirmExit()
            "link" -> {
                // In "link" mode, back first walks the WebView history and only leaves once there
                // is nothing to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    showDialogConfirmExit()
                }
            }
            else -> super.onBackPressed()
        }
    }

    private fun getBundle() {
        // The !! throws if the intent carries no extras at all; a missing "data" bundle is
        // tolerated and leaves the screen unconfigured.
        val bundle: Bundle? = intent.extras!!.getBundle("data")
        if (bundle != null) {
            setTitleAppBar(bundle.getString("isTitleMenu")!!)
            // With no connection, neither the click handlers nor the WebView are set up; only the
            // alert is shown.
            if (isInternetAvailable(this)) {
                setClick()
                setView(bundle)
            } else {
                showDialogAlertFinish(false, getString(R.string.please_check_internet))
            }
        }
    }

    private fun setView(bundle: Bundle) {
        val htmlDetail = bundle.getString("htmlDetail")

        // A missing "blockType" makes the !! throw, which is caught here; type then stays empty.
        try {
            type = bundle.getString("blockType")!!
        } catch (e: Exception) {
            showDialogAlertFinish(false, "error: block_type is null")
        }

        // A missing "blockLink" is ignored and leaves both links empty.
        try {
            linkDefault = bundle.getString("blockLink")!!
            linkActive = linkDefault
        } catch (e: Exception) {
        }

        when (type) {
            "content" -> {
                // Wraps the supplied HTML fragment in a page that loads a font from the app assets
                // and sets 12px body text. A null htmlDetail is concatenated as the text "null".
                val htmlData = "<html>" +
                        "<head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {" +
                        "font-family: MyFont;" +
                        "src: url(\"file:///android_asset/sukhumvitset_medium.ttf\")" +
                        "}" +
                        "body {" +
                        "font-family: MyFont;" +
                        "font-size: 12px;" +
                        "}" +
                        "</style>" +
                        "</head>" +
                        "<body>" +
                        htmlDetail +
                        "</body>" +
                        "</html>"

                webView.webChromeClient = WebChromeClient()
                webView.settings.apply {
                    javaScriptEnabled = true
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                // The WebResourceRequest overload of shouldOverrideUrlLoading exists only from API
                // 24 (N), so older devices get the String overload with the same logic.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val uri = request.url
                            // mailto: opens a mail app and tel: opens the dialer; every other URL
                            // is loaded in this same WebView. Returning true tells the WebView
                            // that the app handled the navigation.
                            if (uri.toString().startsWith("mailto:")) {
                                val i = Intent(Intent.ACTION_SENDTO, uri)
                                startActivity(i)
                            } else if (uri.toString().startsWith("tel:")) {
                                val intent = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(intent)
                            } else {
                                view.loadUrl(request.url.toString())
                            }
                            return true
                        }
                    }
                } else {
                    webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            if (url.startsWith("mailto:")) {
                                val i = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                                startActivity(i)
                            } else if (url.startsWith("tel:")) {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                startActivity(intent)
                            } else {
                                view.loadUrl(url)
                            }
                            return true
                        }
                    }
                }
                // A null base URL gives the page no origin of its own; links it contains are
                // caught by the client above.
                webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            }
            "mapIndoor" -> {
                btnHeadBack.setColorFilter(getColor(R.color.grayDark))
                tvHeadTitle.setTextColor(getColor(R.color.grayDark))
                // The station request is sent before the WebView is set up; its result arrives
                // later in onSuccessResult.
                getWayfinderAPI()

                //clear
                WebStorage.getInstance().deleteAllData()
                // Wipes web storage, cookies, cache, form data, history and SSL choices, so each
                // map session starts from empty browser state.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearHistory()
                webView.clearSslPreferences()

                (blockWebView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()

                // The spinner shows until page progress reaches 75 percent.
                setViewVisible(loadingWebView, true)

                // Each webViewClient assignment replaces the previous one; the one set next, which
                // also toasts load errors, is the one in effect.
                webView.webViewClient = WebViewClient()
                webView.settings.apply {
                    javaScriptEnabled = true
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        view.loadUrl(url)
                        return true
                    }

                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                        setViewVisible(loadingWebView, false)
                        val toast = Toast.makeText(this@WebViewHtmlActivity, "Error : $description", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }

                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // Progress values from 75 to 100 hide the loading view; anything below
                        // shows it again, for example when reloadWebView starts a new route.
                        if (newProgress >= 75) {
                            setViewVisible(loadingWebView, false)
                        } else {
                            setViewVisible(loadingWebView, true)
                        }
                    }
                }

                try {
                    // The template is loaded as given, before any station is substituted.
                    webView.loadUrl(linkDefault)
                } catch (e: Exception) {
                    finish()
                }
            }
            "link" -> {
                setViewVisible(loadingWebView, true)
                webView.webViewClient = WebViewClient()
                webView.settings.apply {
                    javaScriptEnabled = true
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                // On API 24 and above, the client set below replaces this one, so this error toast
                // only applies before that point.
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        view.loadUrl(url)
                        return true
                    }

                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                        setViewVisible(loadingWebView, false)
                        val toast = Toast.makeText(this@WebViewHtmlActivity, "Error : $description", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val uri = request.url
                            if (uri.toString().startsWith("intent://") && uri.toString().contains("scheme=http")) {
                                // open the http target of an intent:// link in an external app
                                val uris = Uri.decode(uri.toString())
                                val pattern = Pattern.compile("intent://(.*?)#")
                                val matcher = pattern.matcher(uris)
                                if (matcher.find()) {
                                    val url = "http://" + matcher.group(1)
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    startActivity(i)
                                    return true
                                }
                                return false
                            } else if (uri.toString().startsWith("mailto:")) {
                                val i = Intent(Intent.ACTION_SENDTO, uri)
                                startActivity(i)
                            } else if (uri.toString().startsWith("tel:")) {
                                val intent = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(intent)
                            } else {
                                view.loadUrl(request.url.toString())
                            }
                            return true
                        }
                    }
                } else {
                    webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            if (url.startsWith("mailto:")) {
                                val i = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                                startActivity(i)
                            } else if (url.startsWith("tel:")) {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                startActivity(intent)
                            } else {
                                view.loadUrl(url)
                            }
                            return true
                        }
                    }
                }

                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        if (newProgress >= 75) {
                            setViewVisible(loadingWebView, false)
                        } else {
                            setViewVisible(loadingWebView, true)
                        }
                    }
                }

                try {
                    val scheme = linkDefault.substring(0, 4)
                    isLog("txt", scheme)
                    if (scheme != "http") {
                        linkDefault = "http://$linkDefault"
                    }
                    webView.loadUrl(linkDefault)
                } catch (e: Exception) {
                    finish()
                }
            }
        }
    }

    //findroute
    private fun getWayfinderAPI() {
        val jsonObject = JSONObject()
        // Sends an empty JSON body. The endpoint is the "newapp.wayfinder" system property, or a
        // mock address when it is unset. The result comes back through onSuccessResult or
        // onErrorResult, keyed by APICode.wayfinder.
        RetrofitClient().newInstance().setNetworkCallOther(this, this, jsonObject, System.getProperty("newapp.wayfinder", "https://mock-api.example/"), APICode.wayfinder, APICode.wayfinder, "LoadingShowWhite")
    }

    private fun setMapIndoor() {
        // The finder panel appears one second after the lists are ready.
        Handler().postDelayed({
            setViewVisible(blockMapFinder)
        }, 1000)

        tvFinderFrom.onClick { spnFinderFrom.performClick() }
        // Both spinners share listMap, so positions mean the same station in each.
        spnFinderFrom.adapter = SpinnerMapIndoorAdapter(this, listMap, "from")
        spnFinderFrom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val item: MapFinder = listMap[position]
                // Picking the placeholder row restores the label and copies its empty ids, which
                // clears that endpoint; setLoadWebView then only hides btnNext.
                if (position == 0) {
                    tvFinderFrom.text = getString(R.string.from)
                } else {
                    tvFinderFrom.text = item.mf_station_name
                }
                isFromFloor = item.mf_floor_id
                isFromId = item.mf_station_id
                isFromName = item.mf_station_name
                setLoadWebView()
            }
        }

        tvFinderTo.onClick { spnFinderTo.performClick() }
        spnFinderTo.adapter = SpinnerMapIndoorAdapter(this, listMap, "to")
        spnFinderTo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val item: MapFinder = listMap[position]
                if (position == 0) {
                    tvFinderTo.text = getString(R.string.to)
                } else {
                    tvFinderTo.text = item.mf_station_name
                }
                isToFloor = item.mf_floor_id
                isToId = item.mf_station_id
                isToName = item.mf_station_name
                setLoadWebView()
            }
        }

        btnSwipeFinder.onClick { setSwipeFinder() }
    }

    private fun setSwipeFinder() {
        // Swaps the two endpoints, including floors and labels, through temporaries; it only runs
        // when both ends are chosen, then reloads the route.
        if (isFromId.isNotEmpty() && isToId.isNotEmpty()) {

            val fromFloor = isFromFloor
            val fromId = isFromId
            val fromName = isFromName

            val toFloor = isToFloor
            val toId = isToId
            val toName = isToName

            isFromFloor = toFloor
            isFromId = toId
            isFromName = toName
            tvFinderFrom.text = toName

            isToFloor = fromFloor
            isToId = fromId
            isToName = fromName
            tvFinderTo.text = fromName

            setLoadWebView()
        }
    }

    private fun setLoadWebView() {
        // Hidden first so that a route on a single floor never shows a leftover "next floor"
        // button.
        setViewGone(btnNext)
        if (isFromId.isNotEmpty() && isToId.isNotEmpty()) {
            var to = isToId
            var start = isFromId

            // Cross-floor routes are split in two. Example: from A on floor 1 to B on floor 3,
            // with a portal P1 (floor_from 1, floor_to 3) and a portal P3 whose floor_id is 3. The
            // first leg A to P1 loads now, and the button later loads P3 to B.
            if (isFromFloor != isToFloor) {
                Handler().postDelayed({
                    setViewVisible(btnNext)
                    // Label is the "next to floor" string followed by the raw target floor id.
                    btnNext.text = getString(R.string.next_to_fl) + isToFloor
                }, 1000)

                // route to the floor portal first, then continue from the portal on the target floor
                var nextStart = ""
                var nextTo = ""
                // When several portals match, the last one in the list wins; with no match the id
                // stays empty and is substituted as an empty string.
                for (i in listPortal) {
                    if (isFromFloor == i.ms_floor_from && isToFloor == i.ms_floor_to) {
                        nextTo = i.ms_station_id
                    }
                    if (isToFloor == i.ms_floor_id) {
                        nextStart = i.ms_station_id
                    }
                }
                start = isFromId
                to = nextTo
                // The handler is replaced on each call, so it always uses the nextStart from the
                // latest selection.
                btnNext.onClick {
                    setViewGone(btnNext)
                    reloadWebView(nextStart, isToId)
                }
            }
            reloadWebView(start, to)
        }
    }

    private fun reloadWebView(start: String, to: String) {
        // Example: a template "...?start={{start}}&to={{to}}" with A and P1 gives
        // "...?start=A&to=P1".
        linkActive = linkDefault.replace("{{start}}", start).replace("{{to}}", to)
        isLog("linkActive", linkActive)
        webView.loadUrl(linkActive)
        setViewVisible(loadingWebView, true)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            //findroute
            APICode.wayfinder -> {
                // The parsed response is mapped to MapFinder and MapPortal rows in order. The
                // placeholder is added first so that it sits at spinner position 0.
                val json = Gson().fromJson(strJson, IndoorList::class.java)

                listMap.add(MapFinder("", "", getString(R.string.please_choose)))
                for (i in json.data.stations) {
                    listMap.add(MapFinder(i.floor_id, i.station_id, i.station_name))
                }

                for (i in json.data.portals) {
                    listPortal.add(MapPortal(i.floor_id, i.station_id, i.floor_from, i.floor_to))
                }

                setMapIndoor()
            }
        }
    }

    /**
     * Failures are ignored, so the finder panel never appears and the map shows only the template
     * page.
     */
    override fun onErrorResult(msg: String, apiCode: String) {}

}
