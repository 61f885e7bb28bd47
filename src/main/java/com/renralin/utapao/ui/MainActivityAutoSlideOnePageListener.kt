/*
 * Keeps a shared Ref.IntRef equal to the page ViewPager2 reports as selected, so any holder of
 * that IntRef sees the current page.
 */
package com.renralin.utapao.ui

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class MainActivityAutoSlideOnePageListener (private val currentPage: Ref.IntRef):
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPage.element = position
    }

}
