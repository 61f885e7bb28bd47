/*
 * Backs a two-page ViewPager2 in which each page is a FightInfoFragment that is given its own page
 * index.
 */
package com.renralin.utapao.ui._adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralin.utapao.ui.menu.FightInfoFragment

internal class TabFightInfoAdapter(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * This page count must match the positions handled in createFragment, since only 0 and 1
         * produce a FightInfoFragment.
         */
        private const val CARD_ITEM_SIZE = 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                FightInfoFragment.newInstance(position)
            }
            1 -> {
                FightInfoFragment.newInstance(position)
            }
            else -> {
                // Cannot be reached while the count is 2; any other position gets a blank
                // fragment.
                Fragment()
            }
        }
    }

    override fun getItemCount(): Int = CARD_ITEM_SIZE
}
