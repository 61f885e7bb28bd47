/*
 * Copies each page position ViewPager2 reports as selected into the shared Ref.IntRef passed to
 * the constructor, keeping that counter in step with the pager.
 */
package com.renralin.utapao.ui

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class MainActivityAutoSlideTwoPageListener(private val currentPage: Ref.IntRef) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPage.element = position
    }

}
