/*
 * Backs a ViewPager2 with a single page: getItemCount returns 1, so createFragment is only asked
 * for position 0 and builds one PromotionFragment for it.
 */
package com.renralin.utapao.ui._adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renralin.utapao.ui.menu.PromotionFragment

class PromotionAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return PromotionFragment.newInstance(position)
    }

}
