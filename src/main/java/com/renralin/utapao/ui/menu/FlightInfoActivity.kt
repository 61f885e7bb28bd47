/*
 * Shows flight information in a two-tab pager whose page changes only through the tab buttons,
 * because swiping is turned off. onCreate sets the layout and then calls setView and setClick.
 * setView builds the title and tabs only when the intent carries a bundle, and it stores a flight
 * type derived from a stored sense type. The search block opens SearchActivity with a title built
 * from the current app bar.
 */
package com.renralin.utapao.ui.menu

import android.content.Context
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._adapter.TabFightInfoAdapter
import org.jetbrains.anko.sdk27.coroutines.onClick

class FlightInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** set layout */
        setContentView(R.layout.activity_flight_info)
        setView()
        setClick()
    }

    private fun setView() {
        // Without a bundle, the title, the tabs and the search label stay as the layout defines
        // them, and the tab buttons get no click handlers.
        if (getBundleFromIntent(this) != null) {
            setTitleAppBar(getString(R.string.menu_flights_info))
            setTabAdapter()
            findViewById<TextView>(R.id.tvSearch).text = getString(R.string.hint_search_flight_info)
            setViewGone(findViewById<AutoCompleteTextView>(R.id.autoSearch))
            setViewVisible(findViewById<TextView>(R.id.tvSearch))
        }
        val context: Context = this
        // isTypeFlight becomes 1 when isTypeSense reads 0, which is also the default when it is
        // unset, and 2 for any other value; for example, a stored 3 gives 2.
        if (getSharePreSystem(context, "isTypeSense", 0) == 0) {
            setSharePreSystem(context, "isTypeFlight", 1)
        } else {
            setSharePreSystem(context, "isTypeFlight", 2)
        }
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).onClick {
            onBackPressed()
        }
        /** search */
        findViewById<LinearLayout>(R.id.blockSearch).onClick {
            val bundle: Bundle? = Bundle()
            // The title is read from the app bar when the block is tapped, so it follows what
            // setView set: the search string, a space, then the flights-info title.
            bundle!!.putString("isTitleMenu", getString(R.string.search) +" "+ getTitleAppBar())
            bundle.putString("isFromMenu", "MenuFlightInfo")
            openActivityWithBundle(SearchActivity::class.java, bundle)
        }
    }

    private fun setTabAdapter() {
        // With swiping disabled, only setViewTabLayout moves the pager, so the page and the tab
        // styling stay in step.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewPager).adapter = TabFightInfoAdapter(this)
        setViewTabLayout(0)
        setClickTabLayout()
    }

    private fun setClickTabLayout() {
        findViewById<LinearLayout>(R.id.btnTabLeft).onClick {
            setViewTabLayout(0)
        }
        findViewById<LinearLayout>(R.id.btnTabRight).onClick {
            setViewTabLayout(1)
        }
    }

    /**
     * Both underlines are hidden before the when shows one, so an index other than 0 or 1 moves
     * the pager but leaves both lines hidden and the tab colours unchanged.
     */
    private fun setViewTabLayout(index:Int) {
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        findViewById<TextView>(R.id.tvTabLeft).setText(R.string.menu_domestics_flight)
        findViewById<TextView>(R.id.tvTabRight).setText(R.string.menu_international_flight)
        setViewGone(findViewById<ImageView>(R.id.ivLineTabLeft))
        setViewGone(findViewById<ImageView>(R.id.ivLineTabRight))
        when(index) {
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
}
