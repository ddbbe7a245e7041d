/*
 * Gives the first grid cell two columns when spanCount is 3, which fills the first row; every
 * other cell takes one column.
 */
package app.taglist

import androidx.recyclerview.widget.GridLayoutManager

class ImageSpanSizeLookup(
    val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (spanCount == 3 && position == 0) 2 else 1
}
