/*
 * Makes a new RectSpan from the stored color and optional padding rect on each call; highlightRect
 * uses it.
 */
package app.extensions

import android.graphics.Rect
import app.span.RectSpan

class RectHighlightSpanFactory(
    private val backgroundColor: Int,
    private val paddingRect: Rect?
) : () -> Any {
    override fun invoke(): Any = RectSpan(backgroundColor, paddingRect)
}
