/*
 * Shows two airport pages, information and operation, each in its own WebView, with two tab
 * buttons that switch which one is visible. When the view is created, the fragment reads a
 * language choice from shared preferences and localizes the tab labels through LocaleHelper. It
 * then loads both pages at once from Constants.API_HOST, with the language code as the last path
 * segment. Tab clicks only swap visibility and colours, and neither page is reloaded afterwards.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import th.co.braravia.android.u_tapao.Constants
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.R

class AboutAirportFragment : Fragment() {

    companion object {
        /**
         * The factory takes no arguments; the language comes from shared preferences rather than
         * from a Bundle.
         */
        fun newInstance(): AboutAirportFragment {
            return AboutAirportFragment()
        }
    }

    /**
     * Name of the shared preferences file that holds the lgCh, lgRu, lgTh and lgEn flags; it must
     * match the name used wherever those flags are written.
     */
    private var myPreferences = "myPrefs"
    /**
     * All six lateinit views are assigned in onViewCreated, so touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var informationLayout:ConstraintLayout
    private lateinit var operationLayout:ConstraintLayout
    private lateinit var btnInformation:ConstraintLayout
    private lateinit var btnOperation:ConstraintLayout
    private lateinit var webViewOperation:WebView
    private lateinit var webViewInformation:WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_airport, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is not attached when its view is created.
        val sharedPreferences = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val isSelectedLgCh = sharedPreferences.getBoolean("lgCh", false)
        val isSelectedLgRu = sharedPreferences.getBoolean("lgRu", false)
        val isSelectedLgTh = sharedPreferences.getBoolean("lgTh", false)
        // lgEn defaults to true, so a device with no saved flags at all ends up with lgChange set
        // to "en".
        val isSelectedLgEn = sharedPreferences.getBoolean("lgEn", true)

        informationLayout = view.findViewById(R.id.information_layout)
        operationLayout = view.findViewById(R.id.operation_layout)
        btnInformation = view.findViewById(R.id.button_information)
        btnOperation = view.findViewById(R.id.button_operation)
        // requireView() returns the same root as the view parameter here, because onViewCreated
        // runs only after onCreateView has returned it.
        webViewOperation = requireView().findViewById(R.id.webview_operation)
        webViewInformation = requireView().findViewById(R.id.webview_information)

        // The last set flag wins, so English takes priority
        var lgChange = ""
        if (isSelectedLgCh) { lgChange = "ch" }
        if (isSelectedLgRu) { lgChange = "ru" }
        if (isSelectedLgTh) { lgChange = "th" }
        if (isSelectedLgEn) { lgChange = "en" }
        // This local context shadows the fragment's own context from here on, while the right-hand
        // side still reads the fragment's. Its resources are captured by both click listeners, so
        // the later colour changes also come from the localized resources.
        val context = LocaleHelper.setLocale(context!!, lgChange)
        val resources = context.resources
        requireView().findViewById<TextView>(R.id.textView23).text = resources.getString(R.string.airport_information)
        requireView().findViewById<TextView>(R.id.textView26).text = resources.getString(R.string.airport_operation)
        // These starting colours mark the information tab as selected, matching what the
        // information button's listener sets.
        requireView().findViewById<TextView>(R.id.textView23).setTextColor(resources.getColor(R.color.colorTextBlack))
        requireView().findViewById<TextView>(R.id.textView26).setTextColor(resources.getColor(R.color.colorTextWhite))

        // Both WebViews are configured with identical settings blocks, so a change to one block
        // usually belongs in the other as well.
        webViewOperation.webViewClient = (SSLTolerentWebViewClient())
        webViewOperation.settings.domStorageEnabled = true
        webViewOperation.settings.useWideViewPort = true
        webViewOperation.settings.loadWithOverviewMode = true
        webViewOperation.settings.javaScriptEnabled = true
        webViewOperation.settings.builtInZoomControls = true
        webViewOperation.settings.setSupportZoom(true)

        webViewOperation.settings.displayZoomControls = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewOperation.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // Example: with only lgRu true and lgEn stored as false, this URL becomes API_HOST +
        // "/api/preview/aboutoperation/ru".
        val concatURL = Constants.API_HOST + "/api/preview/aboutoperation/$lgChange"

        webViewOperation.loadUrl(concatURL)

        webViewInformation.webViewClient = (SSLTolerentWebViewClient())
        webViewInformation.settings.domStorageEnabled = true
        webViewInformation.settings.useWideViewPort = true
        webViewInformation.settings.loadWithOverviewMode = true
        webViewInformation.settings.javaScriptEnabled = true
        webViewInformation.settings.builtInZoomControls = true
        webViewInformation.settings.setSupportZoom(true)

        webViewInformation.settings.displayZoomControls = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewInformation.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        val concatURL2 = Constants.API_HOST + "/api/preview/aboutInfo/$lgChange"

        // Both pages start loading here, and switching tabs never calls loadUrl again.
        webViewInformation.loadUrl(concatURL2)

        // The two listeners mirror each other: each shows its own layout, hides the other, and
        // swaps the black/white text and white/grey background colours between the two tabs.
        btnInformation.setOnClickListener {
            informationLayout.visibility = View.VISIBLE
            operationLayout.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textView23).setTextColor(resources.getColor(R.color.colorTextBlack))
            requireView().findViewById<TextView>(R.id.textView26).setTextColor(resources.getColor(R.color.colorTextWhite))
            btnInformation.setBackgroundColor(resources.getColor(R.color.colorTabWhite))
            btnOperation.setBackgroundColor(resources.getColor(R.color.colorTabGrey))
        }

        btnOperation.setOnClickListener {
            informationLayout.visibility = View.GONE
            operationLayout.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textView23).setTextColor(resources.getColor(R.color.colorTextWhite))
            requireView().findViewById<TextView>(R.id.textView26).setTextColor(resources.getColor(R.color.colorTextBlack))
            btnInformation.setBackgroundColor(resources.getColor(R.color.colorTabGrey))
            btnOperation.setBackgroundColor(resources.getColor(R.color.colorTabWhite))
        }
    }
}

// The support Fragment has no requireView(); this one behaves as the later library's does.
private fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")
