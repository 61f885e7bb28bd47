/*
 * Shows the detail of one privilege or one promotion, sent as a JSON string under "json_model".
 * getBundle decides which type to parse by comparing the "isTitleMenu" title with the privilege
 * menu string. setView then fills the banner, title, date range and content from whichever model
 * is present. getBundle must run before setView, because setView reads only the models that
 * getBundle fills.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.Privilege
import com.renralin.utapao.ui._model.Promotion
import com.renralin.utapao.utils.DateUtils
import com.google.gson.Gson

class PromotionDetailActivity : BaseActivity() {

    /**
     * getBundle fills at most one of these two models; the other stays null and its block in
     * setView is skipped.
     */
    private var modelPromotion: Promotion? = null
    private var modelPrivilege: Privilege? = null
    private var activityName: String = ""

    // <----- Lifecycle content ------>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_detail)

        getBundle()
        setView()
        setClick()
    }

    // <----- Private content ------>

    private fun getBundle() {
        getBundleFromIntent(this@PromotionDetailActivity)?.let {
            val title = it.getString("isTitleMenu", "")
            setTitleAppBar(title)

            // The title doubles as the type selector: a value equal to the privilege menu string
            // parses as Privilege, and any other value, including the empty default, parses as
            // Promotion.
            activityName = it.getString("isTitleMenu", "")
            val gson = Gson()
            val jsonModel = it.getString("json_model", "")
            try {
                if (activityName == getString(R.string.menu_privilege)) {
                    modelPrivilege = gson.fromJson(jsonModel, Privilege::class.java)
                } else {
                    modelPromotion = gson.fromJson(jsonModel, Promotion::class.java)
                }
            } catch (e: Exception) {
                // A parse failure is only logged, so the model stays null and the layout keeps its
                // default content.
                e.printStackTrace()
            }

        }
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).setOnClickListener { onBackPressed() }
    }

    // <----- Set View content ------>

    private fun setView() {
        // promotion
        modelPromotion?.let {
            // The same DateUtils instance converts both dates from the API format to the display
            // format.
            val dateUtils = this@PromotionDetailActivity.let { it1 -> DateUtils(it1).newInstance() }
            val dateStart = dateUtils.convertDateApiToShow(it.promo_start_date)
            val dateEnd = dateUtils.convertDateApiToShow(it.promo_end_date)

            setPicGlideReSize(
                this@PromotionDetailActivity,
                it.promo_img,
                findViewById<ImageView>(R.id.ivBanner)
            )
            findViewById<TextView>(R.id.tvTitle).text = it.promo_title
            // The range is shown as "start - end" from the two converted dates.
            findViewById<TextView>(R.id.tvBlogDate).text = "$dateStart - $dateEnd"

            // Blank detail text hides the content view instead of leaving an empty gap.
            if (checkTextIsNotEmpty(it.promo_detail))
                findViewById<TextView>(R.id.tvContent).text = it.promo_detail
            else
                setViewGone(findViewById(R.id.tvContent))
        }

        // privilege
        modelPrivilege?.let {
            // Same steps as the promotion block, reading the privilege_* fields of the parsed
            // model.
            val dateUtils = this@PromotionDetailActivity.let { it1 -> DateUtils(it1).newInstance() }
            val dateStart = dateUtils.convertDateApiToShow(it.privilege_start_date)
            val dateEnd = dateUtils.convertDateApiToShow(it.privilege_end_date)

            setPicGlideReSize(
                this@PromotionDetailActivity,
                it.privilege_img,
                findViewById<ImageView>(R.id.ivBanner)
            )
            findViewById<TextView>(R.id.tvTitle).text = it.privilege_title
            findViewById<TextView>(R.id.tvBlogDate).text = "$dateStart - $dateEnd"

            // Blank privilege detail hides the content view instead of showing an empty block.
            if (checkTextIsNotEmpty(it.privilege_detail))
                findViewById<TextView>(R.id.tvContent).text = it.privilege_detail
            else
                setViewGone(findViewById(R.id.tvContent))
        }


    }
}
