/*
 * Both touch handlers return false, so the pager never takes or consumes a touch. Touches still
 * reach its pages and then its parent, and pages change only through setCurrentItem.
 */
package net.privemex.tapaoar.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager whose pages change only through code, never by swiping.
 */
class NoneSwipeAbleViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
