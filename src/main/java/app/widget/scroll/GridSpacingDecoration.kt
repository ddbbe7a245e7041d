/*
 * Spreads a fixed spacing across the columns of a grid, taking the column from the layout
 * position, so each item must fill one span. With includeEdge, spacing is also added on the outer
 * edges and under every row.
 */
package app.widget.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int = 4,
    private val spacing: Int = 1,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildLayoutPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Example without edges, spanCount 4, spacing 8: columns get left/right 0/6, 2/4, 4/2
            // and 6/0, so each gap between neighbours sums to 8.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            if (position >= spanCount) outRect.top = spacing
        }
    }
}
