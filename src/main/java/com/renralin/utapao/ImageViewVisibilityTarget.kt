/*
 * A Glide target that never puts the bitmap into a view itself; it only measures the bitmap's
 * width-to-height ratio and then shows exactly one of the two image views.
 */
package com.renralin.utapao

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewVisibilityTarget(
    private val iv: ImageView,
    private val ib: ImageView
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Very wide or tall-than-wide images go to the second view
        val ratio = resource.width.toDouble() / resource.height.toDouble()
        // For example, 300x100 gives 3.0 and 100x200 gives 0.5, so both show ib, while exactly 2.0
        // (200x100) and a square 1.0 keep iv.
        if (ratio > 2 || ratio < 1) {
            iv.visibility = View.GONE
            ib.visibility = View.VISIBLE
        } else {
            iv.visibility = View.VISIBLE
            ib.visibility = View.GONE
        }
    }
}
