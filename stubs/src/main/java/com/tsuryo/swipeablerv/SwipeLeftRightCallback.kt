// Stand-in for swipeablerv's SwipeLeftRightCallback (com.tsuryo.swipeablerv), which no registry
// here serves: the ItemTouchHelper callback behind SwipeableRecyclerView, and its Listener.
package com.tsuryo.swipeablerv

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike the library, which draws the colour, icon and text set in XML behind a swiped row, this
 * stub draws nothing.
 */
class SwipeLeftRightCallback(private val listener: Listener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    interface Listener {
        fun onSwipedLeft(position: Int)
        fun onSwipedRight(position: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        when (direction) {
            ItemTouchHelper.LEFT, ItemTouchHelper.START -> listener.onSwipedLeft(position)
            ItemTouchHelper.RIGHT, ItemTouchHelper.END -> listener.onSwipedRight(position)
        }
    }
}
