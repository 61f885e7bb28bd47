// Stand-in for discretescrollview's DiscreteScrollView (com.yarolegovich.discretescrollview), which
// no registry here serves: a horizontal RecyclerView that centres one item at a time (snapping with
// PagerSnapHelper), transforms the items by their distance from the centre, and reports the
// centred item and the scroll to its listeners.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

open class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(holder: T?, position: Int)
    }

    interface ScrollStateChangeListener<T : ViewHolder> {
        fun onScrollStart(holder: T, position: Int)

        fun onScrollEnd(holder: T, adapterPosition: Int)

        fun onScroll(
            scrollPosition: Float,
            currentPosition: Int,
            newPosition: Int,
            currentHolder: T?,
            newCurrent: T?
        )
    }

    /**
     * The view is always horizontal in this stub, while the library also lets the caller turn it
     * vertical with setOrientation, which this stub lacks.
     */
    private val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val itemChangedListeners = mutableListOf<OnItemChangedListener<ViewHolder>>()
    private val scrollStateListeners = mutableListOf<ScrollStateChangeListener<ViewHolder>>()
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private var scrollConfig = DSVScrollConfig.ENABLED
    private var currentPosition = NO_POSITION
    private var notifiedPosition = NO_POSITION
    private var scrolling = false

    init {
        layoutManager = linearLayoutManager
        // The side padding that lets the first and last items reach the centre is drawn over.
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) {
                    if (!scrolling) {
                        scrolling = true
                        val holder = findViewHolderForAdapterPosition(currentPosition)
                        if (holder != null) {
                            scrollStateListeners.forEach { it.onScrollStart(holder, currentPosition) }
                        }
                    }
                } else if (scrolling && scrollState == SCROLL_STATE_IDLE) {
                    // The snap helper may already have started settling again: then this is not
                    // the end yet.
                    scrolling = false
                    snapHelper.findSnapView(linearLayoutManager)?.let {
                        currentPosition = getChildAdapterPosition(it)
                    }
                    val holder = findViewHolderForAdapterPosition(currentPosition)
                    if (holder != null) {
                        scrollStateListeners.forEach { it.onScrollEnd(holder, currentPosition) }
                    }
                    notifyItemChangedIfNeeded()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyItemTransform()
                if (scrolling) {
                    notifyScroll()
                }
            }
        })
    }

    fun <T : ViewHolder> addOnItemChangedListener(listener: OnItemChangedListener<T>) {
        @Suppress("UNCHECKED_CAST")
        itemChangedListeners.add(listener as OnItemChangedListener<ViewHolder>)
    }

    fun <T : ViewHolder> addScrollStateChangeListener(listener: ScrollStateChangeListener<T>) {
        @Suppress("UNCHECKED_CAST")
        scrollStateListeners.add(listener as ScrollStateChangeListener<ViewHolder>)
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        applyItemTransform()
    }

    fun setScrollConfig(config: DSVScrollConfig) {
        scrollConfig = config
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        currentPosition = NO_POSITION
        notifiedPosition = NO_POSITION
    }

    /** Centres the item at [position] at once. */
    override fun scrollToPosition(position: Int) {
        currentPosition = position
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    /** Scrolls until the item at [position] stands in the centre. */
    override fun smoothScrollToPosition(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        linearLayoutManager.startSmoothScroll(scroller)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount == 0) return
        if (currentPosition == NO_POSITION || currentPosition >= itemCount) {
            currentPosition = 0
        }
        val child = getChildAt(0) ?: return
        // Padding of half the free width on each side puts an item at the start edge in the centre.
        val side = ((width - linearLayoutManager.getDecoratedMeasuredWidth(child)) / 2).coerceAtLeast(0)
        // This stub centres the end items by overwriting the view's left and right padding with
        // half the free width, so any side padding the app sets is replaced. The library instead
        // centres the items in its own layout manager.
        if (side != paddingLeft || side != paddingRight) {
            // Lay the items out again at once with the new padding, the current one centred.
            setPadding(side, paddingTop, side, paddingBottom)
            linearLayoutManager.scrollToPositionWithOffset(currentPosition, 0)
            super.onLayout(changed, l, t, r, b)
        }
        applyItemTransform()
        notifyItemChangedIfNeeded()
    }

    private fun notifyItemChangedIfNeeded() {
        if (currentPosition == NO_POSITION || currentPosition == notifiedPosition) return
        notifiedPosition = currentPosition
        val holder = findViewHolderForAdapterPosition(currentPosition)
        itemChangedListeners.forEach { it.onCurrentItemChanged(holder, currentPosition) }
    }

    private fun notifyScroll() {
        if (scrollStateListeners.isEmpty()) return
        val view = linearLayoutManager.findViewByPosition(currentPosition) ?: return
        val offset = offsetFromCenter(view)
        val newPosition = if (offset < 0) currentPosition + 1 else currentPosition - 1
        if (newPosition < 0 || newPosition >= (adapter?.itemCount ?: 0)) return
        val currentHolder = findViewHolderForAdapterPosition(currentPosition)
        val newHolder = findViewHolderForAdapterPosition(newPosition)
        scrollStateListeners.forEach {
            it.onScroll(-offset, currentPosition, newPosition, currentHolder, newHolder)
        }
    }

    private fun applyItemTransform() {
        val transformer = itemTransformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            transformer.transformItem(child, offsetFromCenter(child))
        }
    }

    /** How far the item's centre stands from this view's centre, in item widths, -1..1. */
    private fun offsetFromCenter(child: View): Float {
        val childWidth = linearLayoutManager.getDecoratedMeasuredWidth(child)
        if (childWidth == 0) return 0f
        val childCenter = (linearLayoutManager.getDecoratedLeft(child) +
            linearLayoutManager.getDecoratedRight(child)) / 2f
        return ((childCenter - width / 2f) / childWidth).coerceIn(-1f, 1f)
    }
}
