/*
 * Home screen: each resume requests the showcase, and when it arrives
 * MainActivityOnSuccessResultListener stores it in modelShowcase and calls setView, which builds
 * the tab pager, the menu sheet and three auto-sliding banner pagers, then requests promotions and
 * suggestions if the showcase enables them. Every server reply enters through onSuccessResult,
 * which clears the loading dialog and refresh spinner and routes the JSON by API code. setView
 * also reads an update record from Firestore and may prompt for a newer version. Card, banner and
 * menu taps open other activities with a Bundle of title, link and menu keys.
 */
package com.renralin.utapao.ui

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.databinding.ActivityMainBinding
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.BannerOneAdapter
import com.renralin.utapao.ui._adapter.BannerThreeAdapter
import com.renralin.utapao.ui._adapter.BannerTwoAdapter
import com.renralin.utapao.ui._adapter.MenuHomeListAdapter
import com.renralin.utapao.ui._adapter.MenuLanguageAdapter
import com.renralin.utapao.ui._adapter.SlidePromotionAdapter
import com.renralin.utapao.ui._adapter.SlideSuggestionAdapter
import com.renralin.utapao.ui._adapter.TabMenuGridAdapter
import com.renralin.utapao.ui._model.Banners
import com.renralin.utapao.ui._model.BlogDetail
import com.renralin.utapao.ui._model.MenuFooter
import com.renralin.utapao.ui._model.MenuHome
import com.renralin.utapao.ui._model.MenuLanguage
import com.renralin.utapao.ui._model.Promotion
import com.renralin.utapao.ui._model.Showcase
import com.renralin.utapao.ui.covid_form.ConfirmFlightNumberActivity
import com.renralin.utapao.ui.covid_form.NewConsentFormTravelActivity
import com.renralin.utapao.ui.menu.AboutUsActivity
import com.renralin.utapao.ui.menu.BlogDetailActivity
import com.renralin.utapao.ui.menu.BlogMainActivity
import com.renralin.utapao.ui.menu.BookingListActivity
import com.renralin.utapao.ui.menu.ContactUsActivity
import com.renralin.utapao.ui.menu.FeedbackActivity
import com.renralin.utapao.ui.menu.FlightInfoActivity
import com.renralin.utapao.ui.menu.MyFlightActivity
import com.renralin.utapao.ui.menu.NotificationActivity
import com.renralin.utapao.ui.menu.PromotionActivity
import com.renralin.utapao.ui.menu.SearchActivity
import com.renralin.utapao.ui.menu.SettingActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.profile.ProfileActivity
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.LoadingDialog
import com.renralin.utapao.utils.activity.ShowPictureIndoorMap
import com.renralin.utapao.utils.activity.WebViewHtmlActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogFullCallbackListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.view_tab_curve.*

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements each adapter's click interface itself, so every adapter is given this activity as its
 * listener, and ServiceResponseListener makes it the receiver of its own RetrofitClient calls.
 */
class MainActivity : BaseActivity(),
    MenuHomeListAdapter.OnClickViewListener,
    SlidePromotionAdapter.OnClickCardListener,
    SlideSuggestionAdapter.OnClickCardListener,
    BannerOneAdapter.OnClickImageListener,
    BannerTwoAdapter.OnClickImageListener,
    BannerThreeAdapter.OnClickImageListener,
    ServiceResponseListener {

    /**
     * Assigned by MainActivityOnSuccessResultListener just before it calls setView; every setup
     * method reads it, so none of them may run before the first showcase response.
     */
    internal lateinit var modelShowcase: Showcase
    /**
     * Built in setListMenu on each showcase response and shown when btnMenuHome is tapped.
     */
    private lateinit var btsDialog: BottomSheetDialog
    /**
     * Last profile picture loaded in onResume; written on the executor thread and read in the
     * main-thread post that follows.
     */
    private var mImage: Bitmap? = null
    /**
     * Selected tab index, 0 for departures and 1 for arrival, kept so onResume can put the pager
     * back on it.
     */
    private var isTabGridIndex: Int = 0
    /**
     * True for 2000 ms after a first back press; a second press inside that window exits the app.
     */
    private var isBack = false
    private var modelMenuGrid: ArrayList<MenuHome>? = null
    private var modelMenuList: ArrayList<MenuHome>? = null
    private var isAddMyFlight = ""
    private lateinit var adtMenuHomeList1: MenuHomeListAdapter
    private lateinit var adtMenuHomeList2: MenuHomeListAdapter
    private var isFirstSetView = true
    private var profileUrl = ""
    /**
     * Read by gotoCovidFormPage and MainActivityDialogListener when they fill their bundles.
     */
    internal var isFromType = ""
    private lateinit var loadingDialog: Dialog
    private lateinit var binding: ActivityMainBinding
    /**
     * Each banner timer is kept so its setAutoSlide method can cancel the previous one before
     * starting another, and so onDestroy can stop all three.
     */
    private var timerBannerOne: Timer? = null
    private var timerBannerTwo: Timer? = null
    private var timerBannerThree: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The binding root must be the content view before setClick runs, because the click setup
        // looks up views from this layout.
        setContentView(binding.root)
        setSubScribeFirebase()
        setClick()
        // Storing 0 under isTypeSense makes the departures tab the starting tab each time the
        // activity is created.
        setSharePreSystem(this, "isTypeSense", 0)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Created here so it exists before onResume calls getShowcaseAPI, which shows it.
        loadingDialog = LoadingDialog.createLoadingDialog(this)
    }

    override fun onResume() {
        super.onResume()
        // The showcase is requested on every resume, so coming back from another screen reloads
        // the whole home page.
        getShowcaseAPI()
        if (isLogin()){
            // Logged-in users see their display name in normal case instead of all caps.
            tvWelcome.isAllCaps=false
            tvWelcome.text = getShowNameHome(this)
            // The profile bitmap is downloaded on a one-off background thread and applied through
            // a main-looper Handler, because views may only be changed on the main thread; any
            // failure is swallowed and the old image stays.
            val myExecutor = Executors.newSingleThreadExecutor()
            val myHandler = Handler(Looper.getMainLooper())
            myExecutor.execute {
                try {
                    mImage = loadBitmap(getPictureProfileUrl())
                    myHandler.post {
                        ivProfile!!.setImageBitmap(mImage)
                    }
                } catch (e: Exception) {
                }
            }
            // shutdown lets the queued download finish and then ends the thread instead of keeping
            // it idle.
            myExecutor.shutdown()
        }
        // Puts the pager back on the tab chosen before leaving, without a page animation.
        viewPager!!.setCurrentItem(isTabGridIndex, false)
    }

    override fun onDestroy() {
        // Stops the banner timers so no TimerTask keeps posting page changes after the activity is
        // destroyed.
        timerBannerOne?.cancel()
        timerBannerTwo?.cancel()
        timerBannerThree?.cancel()
        super.onDestroy()
    }

    /**
     * Precondition: modelShowcase is assigned. It runs again for every showcase response, so each
     * call rebuilds the menus and banners from the new data.
     */
    internal fun setView() {
        isFirstSetView = false
        setGridMenu()
        setListMenu()
        setBannerOne()
        setBannerTwo()
        setBannerThree()
        resetBadgeCounterOfPushMessages()
        // Promotions and suggestions are requested only when their showcase flags are true; the
        // replies come back through onSuccessResult and fill the slides.
        if (modelShowcase.promotions) getPromotionsAPI()
        if (modelShowcase.suggestions) getSuggestionsAPI()
        // The notice dot shows only for a positive badge count; zero hides it.
        if (modelShowcase.notice_badge > 0) {
            ivDotNoti.visibility = View.VISIBLE
        } else {
            ivDotNoti.visibility = View.GONE
        }
        try {
            val firestore = FirebaseFirestore.getInstance()
            FirebaseFirestore.setLoggingEnabled(false)
            var docIdType = ""
            // With buildType fixed to "ais", the chain below picks the VersionProduct document.
            val buildType = "ais"
            if (buildType == "demo_prod") {
                docIdType = "VersionDemoProd"
            } else if (buildType == "demo_dev") {
                docIdType = "VersionDemoDev"
            } else if (buildType == "debug") {
                docIdType = "VersionDemoProd"
            } else if (buildType == "ais" || buildType == "release") {
                docIdType = "VersionProduct"
            }
            val docRef = firestore.collection("AndroidUTapaoConfig").document(docIdType)
            // On a successful read the UpdateApp map supplies the version string, the force flag
            // and the download URL for checkAppLatestVersion; a failed read does nothing.
            docRef.get().addOnCompleteListener(OnCompleteListener<DocumentSnapshot> { task1: Task<DocumentSnapshot> ->
                if (task1.isSuccessful) {
                    val document = task1.result
                    isLog("FireStoreConfigs", "BuildType: $buildType ${document.data.toString()}")
                    val dataVersionMap = document.data as Map<String, Any>
                    val dataMap = dataVersionMap["UpdateApp"] as Map<String, Any>
                    // isVersion and isDownloadURL are converted with toString, so a missing key
                    // becomes the text "null".
                    val isVersion = dataMap["isVersion"].toString()
                    val isForce = dataMap["isForceUpdate"] as Boolean
                    val downloadUrl = dataMap["isDownloadURL"].toString()
                    checkAppLatestVersion(isVersion,isForce,downloadUrl)

                }
                return@OnCompleteListener
            })
        } catch (e: Exception) {
        }
    }

    private fun resetBadgeCounterOfPushMessages() {
        val notificationManager =
            this@MainActivity.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, and it is only called on API
        // 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            notificationManager.cancelAll()
        }
    }


    private fun setClick() {
        // Pull-to-refresh repeats the showcase request; onSuccessResult or onErrorResult turns the
        // spinner off.
        swipeRefresh.setOnRefreshListener {
            isFirstSetView = true
            getShowcaseAPI()
        }

        // The profile picture forwards its tap to btnProfile, so both share one handler.
        btnProfileImg.onClick {
            btnProfile.performClick()
        }
        btnProfile.onClick {
            // A logged-in user goes straight to ProfileActivity; anyone else first sees a
            // login/register dialog.
            if (isLogin()) {
                this@MainActivity.openActivity(ProfileActivity::class.java)
            } else {
                // Both dialog choices lead to LoginActivity.
                this@MainActivity.showDialogConfirm(
                    object : OnDialogCallbackListener {
                        override fun onSubmit() {
                            openActivity(LoginActivity::class.java)
                        }

                        override fun onCancel() {
                            openActivity(LoginActivity::class.java)
                        }
                    },
                    getString(R.string.dialog_confirm_have_account),
                    getString(R.string.login),
                    getString(R.string.register)
                )
            }
        }
        btnMenuHome.onClick {
            // btsDialog exists only after setListMenu has run for a showcase response.
            btsDialog.show()
        }
        btnNotice.onClick {
            openActivity(NotificationActivity::class.java)
        }

        btnPromotionMore.onClick {
            val bundle = Bundle()
            // The promotions list screen is titled with the trimmed section title shown on the
            // home page.
            bundle.putString("isTitleMenu", getTextToTrim(tvTitlePromotions))
            this@MainActivity.openActivityWithBundle(PromotionActivity::class.java, bundle)
        }
        btnSuggestions.onClick {
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.shopping_and_dining))
            // Menu key 4 is the same id onClickListMenu uses to open BlogMainActivity.
            bundle.putString("isFromMenu", "4")
            this@MainActivity.openActivityWithBundle(BlogMainActivity::class.java, bundle)
        }
        blockSearch.onClick {
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.search))
            // The search block opens SearchActivity under the MenuSearch key.
            bundle.putString("isFromMenu", "MenuSearch")
            this@MainActivity.openActivityWithBundle(SearchActivity::class.java, bundle)
        }
        btnQrCode.onClick {
            // Opens the same SearchActivity as the search block, but with the flight-info menu key
            // and isFromType set to scan_qr_code.
            val bundle = Bundle()
            bundle.putString("isTitleMenu", getString(R.string.search))
            bundle.putString("isFromMenu", "MenuFlightInfo")
            bundle.putString("isFromType", "scan_qr_code")
            this@MainActivity.openActivityWithBundle(SearchActivity::class.java, bundle)
        }
    }

    private fun setGridMenu() {
        // Swiping is turned off, so the page changes only through the two tab buttons, which keeps
        // the tab styling and the stored index in step with the pager.
        viewPager!!.isUserInputEnabled = false
        // TabMenuGridAdapter is given the whole showcase and supplies the tab pages.
        viewPager.adapter = TabMenuGridAdapter(this,modelShowcase)
        // The callback restyles the tabs whenever the page changes, by any means.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setViewTabLayout(position)
            }
        })
        // Starts on the tab stored under isTypeSense, which onCreate and a language change both
        // reset to 0.
        val isTypeTabMenu: Int = getSharePreSystem(this, "isTypeSense", 0)
        setViewTabLayout(isTypeTabMenu)
        btnTabLeft.onClick { setViewTabLayout(0) }
        btnTabRight.onClick { setViewTabLayout(1) }
    }

    /**
     * Builds a new horizontal list and adapter on each call, so a fresh promotions reply replaces
     * the earlier cards.
     */
    internal fun setSlidePromotion(model: List<Promotion>) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvPromotion!!.layoutManager = layoutManager
        val adapter = SlidePromotionAdapter(this, "Promotion")
        rvPromotion!!.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: Promotion, isType: String) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", this.getString(R.string.menu_promotions))
        // promo_content is passed as both the HTML body and the link, and promo_type is passed as
        // blockType.
        bundle.putString("htmlDetail", model.promo_content)
        bundle.putString("blockLink", model.promo_content)
        bundle.putString("blockType", model.promo_type)
        this@MainActivity.openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
    }

    internal fun setSlideSuggestions(model: List<BlogDetail>) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvSuggestions!!.layoutManager = layoutManager
        val adapter = SlideSuggestionAdapter(this, "Suggestions")
        rvSuggestions!!.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: BlogDetail, isType: String) {
        val bundle = Bundle()
        // The blog item's is_type is mapped to a menu id by checkMenuIDFromScrTypeID, and the
        // whole model is passed as a Serializable.
        bundle.putString("isFromMenu", checkMenuIDFromScrTypeID(model.is_type))
        bundle.putString("isFromType", "")
        bundle.putSerializable("listData", model)
        openActivityWithBundle(BlogDetailActivity::class.java, bundle)
    }

    /**
     * Double press to exit: the first press sets isBack and shows a toast, and a delayed post
     * clears the flag after 2000 ms; for example, presses at 0 ms and 1500 ms exit, while presses
     * at 0 ms and 2500 ms just show the toast twice.
     */
    public override fun onBackPressed() {
        if (isBack) {
            exitApp(this)
        } else {
            isBack = true
            Toast.makeText(this, getString(R.string.enter_back_again_to_exit), Toast.LENGTH_SHORT)
                .show()
            android.os.Handler().postDelayed({ isBack = false }, 2000)
        }
    }

    /**
     * Moves the pager and saves the index both in memory and under isTypeSense, then styles the
     * tabs. Labels and underlines are reset first, and only index 0 or 1 changes the background
     * and colours and shows one underline, so any other index leaves both underlines hidden.
     */
    private fun setViewTabLayout(index: Int) {
        viewPager!!.currentItem = index
        isTabGridIndex = index
        tvTabLeft.setText(R.string.departures)
        tvTabRight.setText(R.string.arrival)
        setViewGone(ivLineTabLeft)
        setViewGone(ivLineTabRight)
        setSharePreSystem(this, "isTypeSense", index)
        when (index) {
            0 -> {
                ivTabBg!!.setBackgroundResource(R.drawable.bg_tab_left_select)
                tvTabLeft!!.setTextColor(getColor(R.color.txtBlue))
                tvTabRight!!.setTextColor(getColor(R.color.txtGrayLight))
                setViewVisible(ivLineTabLeft)
            }
            1 -> {
                ivTabBg!!.setBackgroundResource(R.drawable.bg_tab_right_select)
                tvTabLeft!!.setTextColor(getColor(R.color.txtGrayLight))
                tvTabRight!!.setTextColor(getColor(R.color.txtBlue))
                setViewVisible(ivLineTabRight)
            }
        }
    }

    private fun getShowcaseAPI() {
        // Shown before the request and dismissed in onSuccessResult or onErrorResult; the request
        // body is an empty JSON object.
        LoadingDialog.show(loadingDialog)
        val jsonObject = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            jsonObject,
            APICode.url,
            APICode.getShowCase,
            false,
            "LoadingHide"
        )
    }

    private fun getPromotionsAPI() {
        // Same empty-body call as getShowcaseAPI, but it does not show loadingDialog; the reply is
        // routed under APICode.getPromotions.
        val jsonObject = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            jsonObject,
            APICode.url,
            APICode.getPromotions,
            false,
            "LoadingHide"
        )
    }

    private fun getSuggestionsAPI() {
        // Same empty-body call, routed under APICode.suggestions when the reply arrives.
        val jsonObject = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            jsonObject,
            APICode.url,
            APICode.suggestions,
            false,
            "LoadingHide"
        )
    }

    private fun getTerms(type: String) {
        val jsonObject = JSONObject()
        // type is "term" or "policy" from the menu; the getPolicy branch of
        // MainActivityOnSuccessResultListener shows the reply in a dialog. Unlike the other calls,
        // this one passes LoadingShowBackground as the last argument.
        jsonObject.put("type", type)
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            jsonObject,
            APICode.url,
            APICode.getPolicy,
            false,
            "LoadingShowBackground"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Clears both loading indicators first, then lets checkResultStatusCode inspect the reply
        // and call the listener, which acts on the JSON according to apiCode.
        LoadingDialog.dismiss(loadingDialog)
        try {
            swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
        checkResultStatusCode(strJson, MainActivityOnSuccessResultListener(apiCode, this, strJson))
    }

    /**
     * An error only clears the loading dialog and the spinner; no message is shown, and the page
     * keeps whatever it showed before.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        LoadingDialog.dismiss(loadingDialog)
        swipeRefresh.isRefreshing = false
    }

    /**
     * Returns the string stored under key, or an empty string when getString throws, as it does
     * for a missing key; the policy title and body are read this way.
     */
    fun getStringFromJsonKey(obj: JSONObject, key: String): String {
        var value = ""
        try {
            value = obj.getString(key)
        } catch (e: JSONException) {
        }
        return value
    }


    ////////////////////////////////////////// menu list /////////////////////////////////////////////////////////
    private fun setListMenu() {
        // Rebuilt on every showcase response, replacing the previous sheet and its adapters.
        btsDialog = BottomSheetDialog(this, R.style.SheetDialog)
        var view: View = layoutInflater.inflate(R.layout.dialog_menu_home, null)
        btsDialog.setContentView(view)
        btsDialog.findViewById<View>(R.id.btnMenuHomeClose)!!.onClick { btsDialog.dismiss() }
        adtMenuHomeList1 = MenuHomeListAdapter(this)
        btsDialog.findViewById<RecyclerView>(R.id.rvListMenu1)!!.layoutManager =
            LinearLayoutManager(this)
        btsDialog.findViewById<RecyclerView>(R.id.rvListMenu1)!!.adapter = adtMenuHomeList1
        adtMenuHomeList1.setOnClickView(this)
        // The first list shows footer.middle and the second shows footer.bottom; both send their
        // taps to onClickListMenu.
        adtMenuHomeList1.setItem(modelShowcase.footer.middle)

        adtMenuHomeList2 = MenuHomeListAdapter(this)
        btsDialog.findViewById<RecyclerView>(R.id.rvListMenu2)!!.layoutManager =
            LinearLayoutManager(this)
        btsDialog.findViewById<RecyclerView>(R.id.rvListMenu2)!!.adapter = adtMenuHomeList2
        adtMenuHomeList2.setOnClickView(this)
        adtMenuHomeList2.setItem(modelShowcase.footer.bottom)

        val modelLang: ArrayList<MenuLanguage> =
            getLanguageModel(getSharePreSystem(this, "JsonLanguage", ""))
        val adapter = MenuLanguageAdapter(this, modelLang)
        view.findViewById<Spinner>(R.id.spinnerLang).adapter = adapter
        // Preselects the entry whose lowercased short name equals the current system language;
        // with several matches the last one wins, and with no match the spinner keeps its default
        // position.
        for (i in 0 until modelLang.size) {
            val name: String = modelLang[i]!!.lang_short_name.lowercase()
            if (name == getLanguageSystem()) {
                view.findViewById<Spinner>(R.id.spinnerLang).setSelection(i)
            }
        }
        view.findViewById<Spinner>(R.id.spinnerLang).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Choosing a language stores it, applies it, updates the label and resets the
                // stored tab to 0.
                override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, l: Long) {
                    setLanguageDataSelect(modelLang[position])
                    this@MainActivity.setLanguage(this@MainActivity.getLanguageShortName())
                    view.findViewById<TextView>(R.id.tvLanguage).text = getLanguageFullName()
                    setSharePreSystem(this@MainActivity, "isTypeSense", 0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // place where all the function that is triggered
                    // by nothing being selected happen
                    // Can be left blank
                }
            }

        // Tapping the language row opens the spinner's dropdown.
        view.findViewById<LinearLayout>(R.id.btnLanguage)
            .onClick { view.findViewById<Spinner>(R.id.spinnerLang).performClick() }
        // The literal "ais" never equals "demo_prod", so the version text is shown without the
        // Demo suffix.
        if ("ais" == "demo_prod") {
            view.findViewById<TextView>(R.id.tvVersionApp).text = getVersionApp() + " (Demo)"
        } else {
            view.findViewById<TextView>(R.id.tvVersionApp).text = getVersionApp()
        }
    }

    /**
     * Web entries open WebViewHtmlActivity with menu_link, except menu_id 3, which goes to the
     * covid form in both branches. Other entries are routed by menu_id, and an id not listed does
     * nothing. Entry 6 gets a new bundle holding only the two indoor map images, and entries 17
     * and 18 request the terms or policy text instead of opening a screen.
     */
    override fun onClickListMenu(model: MenuFooter) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", model.menu_name)
        bundle.putString("isFromMenu", model.menu_id)
        if (model.menu_type == "web") {
            if (model.menu_id == "3") {
                gotoCovidFormPage(bundle, model.menu_link)
            } else {
                bundle.putString("blockLink", model.menu_link)
                bundle.putString("blockType", "link")
                this@MainActivity.openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
            }
        } else {
            when (model.menu_id) {
                "1" -> openActivityWithBundle(FlightInfoActivity::class.java,bundle)
                "2" -> openActivityWithBundle(MyFlightActivity::class.java,bundle)
                "3" -> gotoCovidFormPage(bundle, model.menu_link)
                "4" -> openActivityWithBundle(BlogMainActivity::class.java,bundle)
                "6" -> {
                    val shopMapBundle = Bundle()
                    shopMapBundle.putString("indoor_map_1", model.menu_img_map_1)
                    shopMapBundle.putString("indoor_map_2", model.menu_img_map_2)
                    openActivityWithBundle(ShowPictureIndoorMap::class.java,shopMapBundle)
                }
                "7" -> openActivityWithBundle(BookingListActivity::class.java,bundle)
                "8" -> openActivityWithBundle(ContactUsActivity::class.java,bundle)
                "9" -> openActivityWithBundle(AboutUsActivity::class.java,bundle)
                "15" -> openActivityWithBundle(SettingActivity::class.java,bundle)
                "16" -> openActivityWithBundle(FeedbackActivity::class.java,bundle)
                "17" -> getTerms("term")
                "18" -> getTerms("policy")
            }
        }
    }

    private fun gotoCovidFormPage(bundle: Bundle, covidId: String?) {
        // A null or empty covidId opens ConfirmFlightNumberActivity with the caller's bundle plus
        // a title and isFromType; any other value opens NewConsentFormTravelActivity with a new
        // bundle holding only the title and covidId.
        if (TextUtils.isEmpty(covidId)) {
            bundle.putString("isTitleMenu",getString(R.string.text_covid_form))
            bundle.putString("isFromType",isFromType)
            openActivityWithBundle(ConfirmFlightNumberActivity::class.java,bundle)
        } else {
            val cbdBundle = Bundle()
            cbdBundle.putString("isTitleMenu", getString(R.string.text_covid_form))
            cbdBundle.putString("covidId", covidId)
            openActivityWithBundle(NewConsentFormTravelActivity::class.java,cbdBundle)
        }
    }

    /////////////////////////// Banner One ///////////////////////////
    private fun setBannerOne() {
        // Shows the pager and its dot indicator only when section1 has items, links the indicator
        // to the pager and starts auto-sliding; an empty list hides both.
        if (modelShowcase.banners.section1.isNotEmpty()) {
            setViewVisible(binding.vpBannerOne,true)
            setViewVisible(binding.dotsIndicatorBannerOne,true)
            val mBannerAdapter = BannerOneAdapter()
            binding.vpBannerOne.adapter = mBannerAdapter
            mBannerAdapter.setItem(this, modelShowcase.banners.section1)
            mBannerAdapter.setOnClickCardListener(this)

            binding.dotsIndicatorBannerOne.setViewPager2(binding.vpBannerOne)
            setAutoSlideOne(modelShowcase.banners.section1)
            Log.e("A","1")
        } else {
            setViewVisible(binding.vpBannerOne,false)
            setViewVisible(binding.dotsIndicatorBannerOne,false)
            Log.e("A","2")
        }
    }

    // looping banner one every 3 seconds.
    private fun setAutoSlideOne(list: List<Banners.Section1>) {
        // Auto start of viewpager
        var currentPage = 1
        // Timer runs its task on its own thread, so each tick posts Update to a Handler tied to
        // the calling thread's looper, where the pager may be changed. Configs.ViewpagerSlideDelay
        // is used both as the first delay and as the period.
        val handler = Handler()
        val size: Int = list.size ?: 0
        // Wraps currentPage back to 0 once it reaches the list size, then shows that page and
        // advances the counter; with 3 banners and currentPage at 3, page 0 is shown and the
        // counter becomes 1. Exceptions from setCurrentItem are ignored.
        val Update = Runnable {
            if (currentPage == size) {
                currentPage = 0
            }
            try {
                binding.vpBannerOne.setCurrentItem(currentPage++, true)
            } catch (e: Exception) {
            }
        }
        // Cancelling the earlier timer keeps a refresh from leaving two timers driving the same
        // pager.
        timerBannerOne?.cancel()
        val timer = Timer()
        timerBannerOne = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }, Configs.ViewpagerSlideDelay, Configs.ViewpagerSlideDelay)

        // Pager listener over indicator
        binding.vpBannerOne.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The next tick works from the page last reported as selected, whether a swipe or
                // Update chose it.
                currentPage = position
            }
        })
    }

    /**
     * Opens the banner's link in WebViewHtmlActivity, titled with the banner name.
     */
    override fun onClickBannerOne(model: Banners.Section1) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", model.banner_name)
        bundle.putString("blockLink", model.banner_link)
        bundle.putString("blockType", "link")
        openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
    }

    /**
     * Hides banner one and its dots when the adapter reports true; false changes nothing.
     */
    override fun onClickDeleteBannerOne(delete: Boolean) {
        if (delete){
            setViewVisible(binding.vpBannerOne,false)
            setViewVisible(binding.dotsIndicatorBannerOne,false)
        }
    }

    /////////////////////////// Banner Two ///////////////////////////
    private fun setBannerTwo() {
        // Same setup as setBannerOne, using section2 and the second pager.
        if (modelShowcase.banners.section2.isNotEmpty()) {
            setViewVisible(binding.vpBannerTwo,true)
            setViewVisible(binding.dotsIndicatorBannerTwo,true)
            val mBannerAdapter = BannerTwoAdapter()
            binding.vpBannerTwo.adapter = mBannerAdapter
            mBannerAdapter.setItem(this, modelShowcase.banners.section2)
            mBannerAdapter.setOnClickCardListener(this)
            binding.dotsIndicatorBannerTwo.setViewPager2(binding.vpBannerTwo)
            setAutoSlideTwo(modelShowcase.banners.section2)
        } else {
            setViewVisible(binding.vpBannerTwo,false)
            setViewVisible(binding.dotsIndicatorBannerTwo,false)
        }
    }

    // looping banner two every 3 seconds.
    private fun setAutoSlideTwo(list: List<Banners.Section2>) {
        // Auto start of viewpager
        var currentPage = 1
        // Same timer and wrap-around logic as setAutoSlideOne, driving vpBannerTwo through
        // timerBannerTwo.
        val handler = Handler()
        val size: Int = list.size ?: 0
        val Update = Runnable {
            if (currentPage == size) {
                currentPage = 0
            }
            try {
                binding.vpBannerTwo.setCurrentItem(currentPage++, true)
            } catch (e: Exception) {
            }
        }
        timerBannerTwo?.cancel()
        val timer = Timer()
        timerBannerTwo = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }, Configs.ViewpagerSlideDelay, Configs.ViewpagerSlideDelay)
        // Pager listener over indicator
        binding.vpBannerTwo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    /**
     * Same as onClickBannerOne, for section2 banners.
     */
    override fun onClickBannerTwo(model: Banners.Section2) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", model.banner_name)
        bundle.putString("blockLink", model.banner_link)
        bundle.putString("blockType", "link")
        openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
    }

    override fun onClickDeleteBannerTwo(delete: Boolean) {
        if (delete){
            setViewVisible(binding.vpBannerTwo,false)
            setViewVisible(binding.dotsIndicatorBannerTwo,false)
        }
    }

    /////////////////////////// Banner Three ///////////////////////////
    private fun setBannerThree() {
        // Like setBannerOne for section3, but with the contact-us block as the fallback: it is
        // hidden while banners exist and shown, with its click handlers, when section3 is empty.
        if (modelShowcase.banners.section3.isNotEmpty()) {
            setViewVisible(binding.vpBannerThree,true)
            setViewVisible(binding.dotsIndicatorBannerThree,true)
            setViewVisible(binding.cslContactUs,false)
            val mBannerAdapter = BannerThreeAdapter()
            binding.vpBannerThree.adapter = mBannerAdapter
            mBannerAdapter.setItem(this, modelShowcase.banners.section3)
            mBannerAdapter.setOnClickCardListener(this)
            binding.dotsIndicatorBannerThree.setViewPager2(binding.vpBannerThree)
            setAutoSlideThree(modelShowcase.banners.section3)
        } else {
            setViewVisible(binding.vpBannerThree,false)
            setViewVisible(binding.dotsIndicatorBannerThree,false)
            setViewVisible(binding.cslContactUs,true)
            // The contact-us image opens FeedbackActivity titled contact_us; the close image only
            // hides the block.
            binding.ivContactUs.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("isTitleMenu", getString(R.string.contact_us))
                openActivityWithBundle(FeedbackActivity::class.java,bundle)
            }
            binding.ivCloseContact.setOnClickListener {
                setViewVisible(binding.cslContactUs,false)
            }
        }
    }

    // looping banner three every 3 seconds.
    private fun setAutoSlideThree(list: List<Banners.Section3>) {
        // Auto start of viewpager
        var currentPage = 1
        // Same slide logic as setAutoSlideOne, for vpBannerThree and timerBannerThree.
        val handler = Handler()
        val size: Int = list.size ?: 0
        val Update = Runnable {
            if (currentPage == size) {
                currentPage = 0
            }
            try {
                binding.vpBannerThree.setCurrentItem(currentPage++, true)
            } catch (e: Exception) {
            }
        }
        timerBannerThree?.cancel()
        val timer = Timer()
        timerBannerThree = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }, Configs.ViewpagerSlideDelay, Configs.ViewpagerSlideDelay)
        // Pager listener over indicator
        binding.vpBannerThree.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    override fun onClickBannerThree(model: Banners.Section3) {
        val bundle = Bundle()
        bundle.putString("isTitleMenu", model.banner_name)
        bundle.putString("blockLink", model.banner_link)
        bundle.putString("blockType", "link")
        openActivityWithBundle(WebViewHtmlActivity::class.java, bundle)
    }

    /**
     * Deleting banner three reveals the contact-us block and attaches the same handlers as in the
     * empty-section case.
     */
    override fun onClickDeleteBannerThree(delete: Boolean) {
        if (delete){
            setViewVisible(binding.vpBannerThree,false)
            setViewVisible(binding.dotsIndicatorBannerThree,false)
            setViewVisible(binding.cslContactUs,true)
            binding.ivContactUs.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("isTitleMenu", getString(R.string.contact_us))
                openActivityWithBundle(FeedbackActivity::class.java,bundle)
            }
            binding.ivCloseContact.setOnClickListener {
                setViewVisible(binding.cslContactUs,false)
            }
        }
    }

    /**
     * Prompts only when isVersionNameMatch rejects the server version. It passes !isForceUpdate as
     * the third argument, so a forced update passes false. Submitting opens the download URL in a
     * browser, and dismissing the dialog finishes this activity.
     */
    private fun checkAppLatestVersion(version: String, isForceUpdate: Boolean,isUrlDownload: String) {
        if (!isVersionNameMatch(version)) {
            showDialogDefaultListener(getString(R.string.titile_up),
                getString(R.string.titile_tv_up), !isForceUpdate,
                object : OnDialogFullCallbackListener {
                    override fun onSubmit() {
                        openActivityIntentBrowser(this@MainActivity, isUrlDownload)
                    }
                    override fun onCancel() {}
                    override fun onDismiss() {
                        finish()
                    }
                })
        }
    }

}

/**
 * File-level lateinit; reading it before any assignment throws
 * UninitializedPropertyAccessException.
 */
lateinit var mediaPlayer: MediaPlayer
