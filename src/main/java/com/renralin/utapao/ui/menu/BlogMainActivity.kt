/*
 * Shows a category tab strip and a paged content area for one section chosen by the launching
 * screen. onCreate clears a stored search text and reads the intent extras. The menu code read
 * there sets isBlogType, which is sent as the "type" field of a customer-service-category request.
 * The response arrives in onSuccessResult, which builds the category list and gives it to both the
 * tab adapter and the ViewPager2 adapter. For "lounge" the tab strip is replaced by a two-tab
 * header that switches pages 0 and 1; otherwise a tap on a category card moves the pager to the
 * same position.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.TabBlogAdapter
import com.renralin.utapao.ui._adapter.TabBlogCateAdapter
import com.renralin.utapao.ui._adapter.TabPrivilegeAdapter
import com.renralin.utapao.ui._model.BlogCate
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class BlogMainActivity : BaseActivity() , TabBlogCateAdapter.OnClickCardListener,
    ServiceResponseListener {

    /**
     * The request type sent to the API, checked again when the pager adapter is chosen; if the
     * menu code matches no branch it stays empty and no request is made.
     */
    private var isBlogType: String = ""
    /**
     * The menu code from the intent extras; it picks isBlogType and is also passed on to both
     * pager adapters.
     */
    private var isFromMenu: String = ""
    /**
     * Assigned only when the category response arrives, so onClickTabCategory and the non-lounge
     * pager setup rely on setAdapterTabCategory having run first.
     */
    private lateinit var adpBlogCate: TabBlogCateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog)
        // Resets the stored search text to empty each time the screen is created.
        setSharePreSystem(this,"isSearchText","")
        getBundle()
    }

    private fun getBundle() {
        // With no bundle the method returns here, so the title, the click handlers and the
        // category request are all skipped.
        val bundle = getBundleFromIntent(this) ?: return
        val title = bundle.getString("isTitleMenu","")
        setTitleAppBar(title)
        val menu = bundle.getString("isFromMenu","")
        isFromMenu = menu
        // Runs only after isFromMenu is set, because the when block in setViewAndClick branches on
        // it.
        setViewAndClick()
    }

    private fun getCusServiceCateAPIMock(type: String) {
        val callAPI = RetrofitClient().newInstance()
        callAPI.setNetworkCallOther(
            context = this,
            listener = this,
            data = JSONObject(),
            baseUrl = "https://private-anon-3892959b64-wayfinder1.apiary-mock.com/customerservicecategory/",
            apiCode = APICode.customerServiceCategory,
            isPath = type,
            isLoading = "LoadingShowWhite"
        )
    }

    /**
     * Sends {"type": type} to APICode.url under the customerServiceCategory code; the reply comes
     * back asynchronously in onSuccessResult or onErrorResult with that same code.
     */
    private fun getCusServiceCateAPI(type: String) {
        val jObj = JSONObject()
        jObj.put("type", type)
        val callAPI = RetrofitClient().newInstance()
        callAPI.setNetworkCall(
            context = this,
            listener = this,
            data = jObj,
            baseUrl =  APICode.url,
            apiCode = APICode.customerServiceCategory,
            isLocation = false,
            isLoading = "LoadingShowWhite"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode routes the body to one of three callbacks; a warning or an error
        // shows the message in an alert, and only a success for the category code builds the
        // screen.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if ( apiCode == APICode.customerServiceCategory) {
                    val listCate = getBlogCateModel(strJson)
                    // The tab adapter is set up before the pager, so adpBlogCate exists when the
                    // non-lounge branch marks position 0 active.
                    setAdapterTabCategory(listCate)
                    setAdapterViewPager(listCate)
                }
            }

            override fun onWarning(msg: String) {
                showDialogAlert(false,msg)
            }
            override fun onError(msg: String) {
                showDialogAlert(false,msg)
            }
        })
    }

    override fun onErrorResult(msg: String, apiCode: String) {
    }

    private fun setViewAndClick() {
        val btnBack = findViewById<ImageView>(R.id.btnHeadBack)
        btnBack.setOnClickListener {
            onBackPressed()
        }
        val btnHeadAction : RelativeLayout = findViewById(R.id.btnHeadAction)
        btnHeadAction.onClick {
            val bundle = Bundle()
            bundle.putString("isTitleMenu",getString(R.string.menu_my_booking))
            openActivityWithBundle(BookingListActivity::class.java,bundle)
        }
        // Each known code fixes the request type; for example "12" gives "lounge". Any other code
        // leaves the screen without content.
        when(isFromMenu) {
            "4" -> {
                isBlogType = "shop"
                val btnIcon = findViewById<ImageView>(R.id.ivActionIcon)
                btnIcon.setImageResource(R.drawable.ic_ticket)
                getCusServiceCateAPI(isBlogType)
            }
            "10" -> {
                isBlogType = "service"
                getCusServiceCateAPI(isBlogType)
            }
            "11" -> {
                isBlogType = "vatrefund"
                getCusServiceCateAPI(isBlogType)
                // Hides the category strip for "vatrefund"; setAdapterTabCategory still fills its
                // adapter later.
                setViewGone(findViewById<RecyclerView>(R.id.rvList))
            }
            "12" -> {
                isBlogType = "lounge"
                getCusServiceCateAPI(isBlogType)
            }
            "13" -> {
                isBlogType = "transportation"
                getCusServiceCateAPI(isBlogType)
            }
            "14" -> {
                isBlogType = "tourist"
                getCusServiceCateAPI(isBlogType)
            }
        }

    }

    internal fun setAdapterTabCategory(listCate: List<BlogCate>) {
        adpBlogCate = TabBlogCateAdapter(this)
        findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvList).adapter = adpBlogCate
        adpBlogCate.setOnClickCardListener(this)
        adpBlogCate.setItem(listCate)
    }

    /**
     * Called by the tab adapter with the tapped card index; both adapters are built from the same
     * list, so a card position maps to the page at that position.
     */
    override fun onClickTabCategory(position: Int) {
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position,false)
        adpBlogCate.setButtonActive(position)
    }

    internal fun setAdapterViewPager(listCate: List<BlogCate>) {
        // Lounge shows a fixed two-tab header instead of the category strip; swiping is disabled
        // in both branches, so pages change only through taps.
        if ( isBlogType == "lounge") {
            setViewGone(findViewById<RecyclerView>(R.id.rvList))
            setViewVisible(findViewById<LinearLayout>(R.id.blockTabMenu))
            findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
            // TabPrivilegeAdapter gets listCate and isFromMenu; the header tabs set up below
            // switch between pages 0 and 1.
            findViewById<ViewPager2>(R.id.viewPager).adapter = TabPrivilegeAdapter (this@BlogMainActivity,listCate,isFromMenu)
            setViewTabLayout(0)
            setClickTabLayout()
        } else {
            val adapter = TabBlogAdapter(this@BlogMainActivity,listCate,isFromMenu)
            findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
            findViewById<ViewPager2>(R.id.viewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Starts on the first page without animation and highlights the first card to match.
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0,false)
            adpBlogCate.setButtonActive(0)
            findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        }
    }

    private fun setClickTabLayout() {
        val btnTabLeft : LinearLayout = findViewById(R.id.btnTabLeft)
        btnTabLeft.onClick {
            setViewTabLayout(0)
        }
        val btnTabRight: LinearLayout = findViewById(R.id.btnTabRight)
        btnTabRight.onClick {
            setViewTabLayout(1)
        }
    }

    /**
     * Resets both labels and hides both underline images, then the index picks which side gets the
     * selected background, blue text and underline; any index other than 0 or 1 leaves both
     * underlines hidden and the background unchanged.
     */
    private fun setViewTabLayout (index: Int) {
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index,false)
        val tvLeft: TextView = findViewById(R.id.tvTabLeft)
        tvLeft.setText(R.string.menu_lounges)
        val tvRight: TextView = findViewById(R.id.tvTabRight)
        tvRight.setText(R.string.menu_privilege)
        setViewGone(findViewById<ImageView>(R.id.ivLineTabLeft))
        setViewGone(findViewById<ImageView>(R.id.ivLineTabRight))
        when (index) {
            0 -> {
                findViewById<ImageView>(R.id.ivTabBg).setBackgroundResource(R.drawable.bg_tab_left_select)
                findViewById<TextView>(R.id.tvTabLeft).setTextColor(getColor(R.color.txtBlue))
                findViewById<TextView>(R.id.tvTabRight).setTextColor(getColor(R.color.txtGrayLight))
                setViewVisible(findViewById<ImageView>(R.id.ivLineTabLeft))
            }
            1 -> {
                findViewById<ImageView>(R.id.ivTabBg).setBackgroundResource(R.drawable.bg_tab_right_select)
                findViewById<TextView>(R.id.tvTabLeft).setTextColor(getColor(R.color.txtGrayLight))
                findViewById<TextView>(R.id.tvTabRight).setTextColor(getColor(R.color.txtBlue))
                setViewVisible(findViewById<ImageView>(R.id.ivLineTabRight))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
