/*
 * Backs a two-page ViewPager2 in which both pages are GridMenuFragment instances that share one
 * Showcase, and each is told its page index.
 */
package com.renralin.utapao.ui._adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralin.utapao.ui.GridMenuFragment
import com.renralin.utapao.ui._model.Showcase

class TabMenuGridAdapter(fragmentActivity: FragmentActivity, modelShowcase: Showcase): FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * Page count, which must stay in step with the positions handled in createFragment below.
         */
        private const val CARD_ITEM_SIZE = 2
    }

    /**
     * The same Showcase object goes to both pages.
     */
    private var model = modelShowcase

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> { GridMenuFragment.newInstance(position, model) }
            1 -> { GridMenuFragment.newInstance(position, model) }
            else -> { Fragment() }
        }
    }

    override fun getItemCount(): Int = CARD_ITEM_SIZE

}
