// Stand-in for discretescrollview's ScaleTransformer (com.yarolegovich.discretescrollview.transform),
// which no registry here serves: scales each item from maxScale at the centre down to minScale one
// item width away.
package com.yarolegovich.discretescrollview.transform

import android.view.View

/**
 * Scales each item by how near it is to the centre, from maxScale at position 0 down to minScale
 * at one item width or more away; with the defaults, position 0.5 gives a scale of 0.9.
 */
class ScaleTransformer private constructor(
    private val minScale: Float,
    private val maxScale: Float,
    private val pivotX: Pivot.X,
    private val pivotY: Pivot.Y
) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)
        val closenessToCenter = 1f - Math.abs(position).coerceAtMost(1f)
        val scale = minScale + (maxScale - minScale) * closenessToCenter
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f
        private var maxScale = 1f
        private var pivotX = Pivot.X.CENTER
        private var pivotY = Pivot.Y.CENTER

        fun setMinScale(scale: Float): Builder {
            minScale = scale
            return this
        }

        fun setMaxScale(scale: Float): Builder {
            maxScale = scale
            return this
        }

        fun setPivotX(pivot: Pivot.X): Builder {
            pivotX = pivot
            return this
        }

        fun setPivotY(pivot: Pivot.Y): Builder {
            pivotY = pivot
            return this
        }

        fun build(): ScaleTransformer = ScaleTransformer(minScale, maxScale, pivotX, pivotY)
    }
}
