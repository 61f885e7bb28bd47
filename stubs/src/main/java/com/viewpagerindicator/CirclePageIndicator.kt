// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator), served only as an
// apklib (sources and resources, no classes): a view that draws one circle per page of a support
// ViewPager, the current page filled, and follows the pager as it scrolls. It reads no XML
// attributes: 3dp circles, white fill, light grey outline.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFDDDDDD")
        strokeWidth = density
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private var viewPager: ViewPager? = null
    private var currentPage = 0
    private var pageOffset = 0f
    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    fun setViewPager(view: ViewPager) {
        checkNotNull(view.adapter) { "ViewPager does not have adapter instance." }
        if (viewPager !== view) {
            viewPager?.removeOnPageChangeListener(this)
            view.addOnPageChangeListener(this)
            viewPager = view
        }
        // A list row may hand the same pager over again with a new adapter.
        currentPage = view.currentItem
        pageOffset = 0f
        requestLayout()
        invalidate()
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        val wanted = if (count == 0) {
            paddingLeft + paddingRight
        } else {
            (paddingLeft + paddingRight + count * 2 * radius + (count - 1) * radius + 1).toInt()
        }
        val height = (paddingTop + paddingBottom + 2 * radius + 1).toInt()
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        val step = 3 * radius
        val contentWidth = width - paddingLeft - paddingRight
        val start = paddingLeft + (contentWidth - count * 2 * radius - (count - 1) * radius) / 2f + radius
        val y = paddingTop + radius
        for (i in 0 until count) {
            canvas.drawCircle(start + i * step, y, radius - strokePaint.strokeWidth / 2, strokePaint)
        }
        canvas.drawCircle(start + (currentPage + pageOffset) * step, y, radius, fillPaint)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPage = position
        pageOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position
            pageOffset = 0f
            invalidate()
        }
    }
}
