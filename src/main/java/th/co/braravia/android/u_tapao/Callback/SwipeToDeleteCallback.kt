/*
 * Draws the red strip revealed behind a RecyclerView row as it is swiped left, and clears that
 * strip when the swipe is cancelled. The row's own movement is left to ItemTouchHelper through the
 * super calls.
 */
package th.co.braravia.android.u_tapao.Callback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

/**
 * Swipe a row to the left to delete it; a red background shows behind the row while it moves.
 * Subclasses say what deleting means in onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /**
     * Rows are never reordered by dragging; only the swipe is handled.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // Once a cancelled swipe has returned the row, dX is 0 and the finger is up.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            // Paints in CLEAR mode over the strip between the row's offset and its right edge,
            // wiping what earlier frames drew there.
            c.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = backgroundColor
        // dX is negative for a left swipe. With right = 1080 and dX = -300, the strip spans x 780
        // to 1080 and grows as the swipe goes on.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
