/*
 * Hides the given view with a scale-down animation while the list scrolls down, and brings it back
 * with a scale-up animation when it scrolls up.
 */
package com.renralin.utapao

import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

class HideFabOnScrollListener(
    private val view: View,
    private val scaleDown: Animation,
    private val activity: BaseActivity,
    private val scaleUp: Animation
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        // The visibility checks keep the animation from restarting on every scroll event in the
        // same direction, and a dy of zero changes nothing.
        if (dy > 0 && view.visibility == View.VISIBLE) {
            view.startAnimation(scaleDown)
            activity.setViewVisible(view, false)
        } else if (dy < 0 && view.visibility == View.GONE) {
            view.startAnimation(scaleUp)
            activity.setViewVisible(view, true)
        }
    }
}
