/*
 * Draws a drawable as a horizontal line between RecyclerView rows. getItemOffsets pushes each row
 * except the first down by the drawable's intrinsic height. onDraw paints the line above or below
 * each attached child, inset by the parent's padding and the two offsets.
 */
package app.widget.scroll

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    private val divider: Drawable,
    private val startOffset: Int = 0,
    private val endOffset: Int = 0,
    private val skipPosition: Int = -1,
    private val gravity: Int = Gravity.TOP
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Layout position 0 gets no gap, and the reserved space is always at the top, whatever the
        // gravity.
        if (parent.getChildLayoutPosition(view) == 0) return
        outRect.top = divider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + startOffset
        val right = parent.width - parent.paddingRight - endOffset

        // skipPosition is compared with the child's index among the currently attached children,
        // not with its adapter position.
        parent.children.filterIndexed { index, _ -> index != skipPosition }.forEach {
            val layoutParams = it.layoutParams as RecyclerView.LayoutParams

            when (gravity) {
                Gravity.TOP -> {
                    // Example: top 100, topMargin 8 and height 2 give bounds 90 to 92, so the line
                    // ends where the margin begins. Gravity values other than TOP and BOTTOM draw
                    // nothing.
                    val top = it.top - layoutParams.topMargin - divider.intrinsicHeight
                    divider.setBounds(left, top, right, top + divider.intrinsicHeight)
                    divider.draw(c)
                }
                Gravity.BOTTOM -> {
                    val bottom = it.bottom + layoutParams.bottomMargin
                    divider.setBounds(left, bottom, right, bottom + divider.intrinsicHeight)
                    divider.draw(c)
                }
            }
        }
    }
}
