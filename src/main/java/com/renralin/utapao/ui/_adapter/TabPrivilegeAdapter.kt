/*
 * Backs a two-page ViewPager2. Page 0 shows a BlogMainFragment for the first blog category
 * together with the menu string, and page 1 shows a PrivilegeFragment.
 */
package com.renralin.utapao.ui._adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralin.utapao.ui._model.BlogCate
import com.renralin.utapao.ui.menu.BlogMainFragment
import com.renralin.utapao.ui.menu.PrivilegeFragment

class TabPrivilegeAdapter(fragmentActivity: FragmentActivity, listBlogCate: List<BlogCate>, strFromMenu: String)
    : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val CARD_ITEM_SIZE = 2
    }
    /**
     * Only element 0 is ever read, so the list must hold at least one category, or building page 0
     * throws IndexOutOfBoundsException.
     */
    private val model: List<BlogCate> = listBlogCate
    private val isFromMenu: String = strFromMenu

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Here position is always 0, so this reads the first category.
            0  -> BlogMainFragment.newInstance(model[position], isFromMenu)
            1 -> PrivilegeFragment.newInstance(position)
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int = CARD_ITEM_SIZE

}
