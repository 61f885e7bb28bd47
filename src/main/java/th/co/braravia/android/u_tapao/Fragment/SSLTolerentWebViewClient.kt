package th.co.braravia.android.u_tapao.Fragment

import android.webkit.WebViewClient

/**
 * A plain WebViewClient: pages load inside the WebView, and SSL errors get WebViewClient's default
 * handling (the load is cancelled).
 */
class SSLTolerentWebViewClient : WebViewClient()
