/*
 * Backs a ViewPager2 with one BlogMainFragment page per BlogCate. Every page receives the same
 * strFromMenu string.
 */
package com.renralin.utapao.ui._adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralin.utapao.ui._model.BlogCate
import com.renralin.utapao.ui.menu.BlogMainFragment

class TabBlogAdapter (
    fragmentActivity: FragmentActivity,
    listBlogCate: List<BlogCate>,
    strFromMenu: String
) : FragmentStateAdapter(fragmentActivity) {

    private val model = listBlogCate
    private val isFromMenu = strFromMenu

    override fun getItemCount(): Int {
        return model.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun createFragment(position: Int): Fragment {
        // FragmentStateAdapter calls this when a page is needed, building its fragment from the
        // category at that position.
        return BlogMainFragment.newInstance(model[position], isFromMenu)
    }
}
