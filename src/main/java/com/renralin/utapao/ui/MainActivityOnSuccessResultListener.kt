/*
 * Result handler that MainActivity.onSuccessResult creates for each reply and passes to
 * checkResultStatusCode; it holds the API code and raw JSON and applies them to the activity. A
 * showcase reply replaces modelShowcase and rebuilds the page, a promotions or suggestions reply
 * shows or hides its section, and a policy reply opens the terms dialog. Warnings and errors both
 * show an alert with the message.
 */
package com.renralin.utapao.ui

import android.text.TextUtils
import android.widget.LinearLayout
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import org.json.JSONObject

class MainActivityOnSuccessResultListener(
    private val apiCode: String,
    private val activity: MainActivity,
    private val strJson: String
) : OnResultCallbackListener {

    override fun onSuccess(msg: String) {
        when (apiCode) {
            APICode.getShowCase -> {
                // modelShowcase has to be assigned before setView, which reads it throughout.
                activity.modelShowcase = activity.getShowcaseModel(strJson)
                activity.setView()
            }
            APICode.getPromotions -> {
                val promotionModel = activity.getPromotionModel(strJson)
                // An empty list hides the whole section; a non-empty one shows it and rebuilds the
                // cards.
                if (promotionModel.isEmpty()) {
                    activity.setViewGone(activity.findViewById<LinearLayout>(R.id.promotionLayout))
                } else {
                    activity.setViewVisible(activity.findViewById<LinearLayout>(R.id.promotionLayout))
                    activity.setSlidePromotion(promotionModel)
                }
            }
            APICode.suggestions -> {
                val suggestionsModel = activity.getBlogDetailModel(strJson)
                if (suggestionsModel.isEmpty()) {
                    activity.setViewGone(activity.findViewById<LinearLayout>(R.id.suggestionsLayout))
                } else {
                    activity.setViewVisible(activity.findViewById<LinearLayout>(R.id.suggestionsLayout))
                    activity.setSlideSuggestions(suggestionsModel)
                }
            }
            APICode.getPolicy -> {
                try {
                    // Reads the title and body from the data object; a missing data object or
                    // malformed JSON is caught and only printed.
                    val jsonObject = JSONObject(strJson).getJSONObject("data")
                    val isTitle = activity.getStringFromJsonKey(jsonObject, "title")
                    // the server may send the body under the misspelled key "conntent"
                    val isDetail = if(!TextUtils.isEmpty(activity.getStringFromJsonKey(jsonObject, "content"))){
                        activity.getStringFromJsonKey(jsonObject, "content")
                    }else{
                        activity.getStringFromJsonKey(jsonObject, "conntent")
                    }

                    // An empty title or body still opens the dialog, because getStringFromJsonKey
                    // returns an empty string for a missing key.
                    activity.showDialogTermsAndConditionsMenu(isTitle, isDetail)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onWarning(msg: String) {
        activity.showDialogAlert(false, msg)
    }

    override fun onError(msg: String) {
        activity.showDialogAlert(false, msg)
    }


}
