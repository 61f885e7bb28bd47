/*
 * Adapts a Kotlin lambda to SwipeRefreshLayout.OnRefreshListener, calling it on each refresh and
 * discarding its result.
 */
package com.renralin.utapao.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MainActivitySwipeRefreshListener(private val function: () -> Any) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        function.invoke()
    }

}
