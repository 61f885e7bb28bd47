/*
 * Writes each page ViewPager2 reports as selected into the shared Ref.IntRef, so code that holds
 * the same reference reads the current page.
 */
package com.renralin.utapao.ui

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class MainActivityAutoSlideTreePageListener(private val currentPage: Ref.IntRef): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPage.element = position
    }

}
