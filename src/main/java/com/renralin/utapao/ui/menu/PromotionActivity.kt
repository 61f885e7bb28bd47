/*
 * Shows promotions in a ViewPager2 paired with a TabLayout, under an app-bar title taken from the
 * intent's "isTitleMenu" value. onCreate reads the title, wires the back button and builds the
 * pager. Only tab position 0 gets a label, the promotions menu string; any other position keeps an
 * empty tab.
 */
package com.renralin.utapao.ui.menu

import android.os.Bundle
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._adapter.PromotionAdapter
import com.google.android.material.tabs.TabLayoutMediator

class PromotionActivity : BaseActivity() {

    // <----- Lifecycle content ------>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_promotion)

        getBundle()

        setClick()

        setView()
    }

    // <----- Private content ------>

    private fun getBundle() {
        // With no bundle, the app-bar title is left unchanged.
        getBundleFromIntent(this@PromotionActivity)?.let {
            val title = it.getString("isTitleMenu", "")
            setTitleAppBar(title)
        }
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).setOnClickListener { onBackPressed() }
    }

    // <----- Set View content ------>

    private fun setView() {
        setViewPage()
    }

    // <----- Set Function content ------>

    private fun setViewPage() {
        // Swiping is turned off, so the page changes only when a tab is selected.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false

        findViewById<ViewPager2>(R.id.viewPager).adapter = this@PromotionActivity.let {
            PromotionAdapter(
                it
            )
        }
        // attach must run after the adapter is set, because TabLayoutMediator throws
        // IllegalStateException if the pager has no adapter; position + 1 == 1 matches the first
        // tab only.
        TabLayoutMediator(
            findViewById(R.id.tabLayout),
            findViewById(R.id.viewPager)
        ) { tab, position ->
            when (position + 1) {
                1 -> tab.text = getString(R.string.menu_promotions)
            }
        }.attach()
    }
}
