/*
 * Feeds a ViewPager2 with a single page. Each call to createFragment builds a new BlogMainFragment
 * with no category and the menu string given to the constructor.
 */
package com.renralin.utapao.ui._adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralin.utapao.ui.menu.BlogMainFragment

class TabBlogOneAdapter(fragmentActivity: FragmentActivity, strFromMenu: String)
    : FragmentStateAdapter(fragmentActivity) {

    private val isFromMenu: String = strFromMenu

    override fun createFragment(position: Int): Fragment {
        return BlogMainFragment.newInstance(null, isFromMenu)
    }

    override fun getItemCount(): Int {
        return 1
    }

}
