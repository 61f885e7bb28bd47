/*
 * Shows terms text fetched from the server and lets the user accept it to move on to account
 * verification. onCreate loads the layout, then getFromIntent sets the title, wires the buttons
 * and sends the request. The reply arrives through the listener callbacks on this activity:
 * onSuccessResult passes title and content to setView, which renders the HTML and keeps Accept
 * disabled until the text is scrolled to its end, while onErrorResult disables Accept.
 */
package com.renralin.utapao.ui.register

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.utils.listener.ServiceResponseListener
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

class RegisterTermsAndConditionsActivity : BaseActivity(), ServiceResponseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_terms)
        getFromIntent()
    }

    private fun getFromIntent() {
        // Everything below runs only when the intent carries a bundle; without one, the layout
        // shows with no click handlers and no request is sent.
        getBundleFromIntent(this@RegisterTermsAndConditionsActivity)?.let {
            val isTitle = it.getString("isTitleMenu", "")
            setTitleAppBar(isTitle)
            setClick()
            getTerms()
        }
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).onClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.btnTermsCancel).onClick {
            onBackPressed()
        }
        findViewById<LinearLayout>(R.id.btnTermsAccept).onClick {
            val bundle = Bundle()
            // The next screen gets its title under the same key that this screen reads its own
            // title from.
            bundle.putString("isTitleMenu", getString(R.string.title_account_verification))

            openActivityWithBundle(
                RegisterAccountVerification::class.java, bundle
            )
        }
    }

    private fun setView(title: String, content: String) {
        findViewById<TextView>(R.id.tvTermsTitle).text = title

        // The flag-taking overload of fromHtml exists only from API 24 (N), so older devices use
        // the single-argument form.
        findViewById<TextView>(R.id.tvTermsContent).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(content)
        }

        // Starts disabled each time content is shown, so accepting requires scrolling to the end
        // of the new text. Text that fits with nothing to scroll enables it at once.
        findViewById<LinearLayout>(R.id.btnTermsAccept).isEnabled = false
        // Posting defers the check until after layout, so canScrollVertically sees the real height
        // of the rendered content.
        findViewById<NestedScrollView>(R.id.nestedScrollView).post {
            if (!findViewById<NestedScrollView>(R.id.nestedScrollView).canScrollVertically(1)) {
                findViewById<LinearLayout>(R.id.btnTermsAccept).isEnabled = true
            }
        }

        // enable accept only once the content has been scrolled to the bottom
        findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            findViewById<NestedScrollView>(R.id.nestedScrollView)?.let {
                val view = findViewById<NestedScrollView>(R.id.nestedScrollView).getChildAt(0)
                // Example: a child bottom of 2000, a view height of 800 and a scrollY of 1200 give
                // a diff of 0, which enables Accept. Nothing in this listener disables it again.
                val diff: Int = view.bottom -
                        (findViewById<NestedScrollView>(R.id.nestedScrollView).height + findViewById<NestedScrollView>(
                            R.id.nestedScrollView
                        ).scrollY)
                if (diff <= 0) {
                    findViewById<LinearLayout>(R.id.btnTermsAccept).isEnabled = true
                }
            }
        }
    }


    private fun getTerms() {
        val obj = JSONObject()
        obj.put("type", "term")
        // Sends the body {"type":"term"} and passes this activity as the listener, so the reply
        // comes back in onSuccessResult or onErrorResult.
        RetrofitClient().newInstance().setNetworkCall(
            this, this, obj, APICode.url, APICode.getPolicy, false, "LoadingShowBackground"
        )
    }


    override fun onSuccessResult(strJson: String, apiCode: String) {
        val obj = JSONObject(strJson).getJSONObject("data")
        val isTitle = getStringFromJsonKey(obj, "title")

        // Falls back to the "conntent" key when "content" is missing or empty.
        val isContent = if (!TextUtils.isEmpty(getStringFromJsonKey(obj, "content"))) {
            getStringFromJsonKey(obj, "content")
        } else {
            getStringFromJsonKey(obj, "conntent")
        }
        setView(isTitle, isContent)
    }

    /**
     * Returns an empty string instead of throwing when the key is missing or its value can't be
     * read as a string.
     */
    fun getStringFromJsonKey(obj: JSONObject, key: String): String {
        return try {
            obj.getString(key)
        } catch (e: JSONException) {
            ""
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        findViewById<LinearLayout>(R.id.btnTermsAccept).isEnabled = false
    }
}
