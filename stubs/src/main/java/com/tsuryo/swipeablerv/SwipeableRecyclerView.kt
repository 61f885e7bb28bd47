// Stand-in for swipeablerv's SwipeableRecyclerView (com.tsuryo.swipeablerv), which no registry
// here serves: a RecyclerView whose rows swipe left or right, reporting the swiped row's position
// to the listener given to setListener.
package com.tsuryo.swipeablerv

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

open class SwipeableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var touchHelper: ItemTouchHelper? = null

    fun setListener(listener: SwipeLeftRightCallback.Listener) {
        touchHelper?.attachToRecyclerView(null)
        touchHelper = ItemTouchHelper(SwipeLeftRightCallback(listener)).also {
            it.attachToRecyclerView(this)
        }
    }
}
