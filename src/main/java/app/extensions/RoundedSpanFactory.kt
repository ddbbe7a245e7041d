/*
 * Span factory like HighlightSpanFactory, but with a corner radius and padding chosen by the
 * caller in dp and converted to pixels on every invoke.
 */
package app.extensions

import androidx.core.content.ContextCompat
import com.vellenor.R
import app.core.dpToPx
import app.resources.ScreenUtils
import app.span.RoundedSpan

class RoundedSpanFactory(
    private val cornerRadiusDp: Int,
    private val paddingDp: Int
) : () -> Any {
    override fun invoke(): Any {
        val context = ScreenUtils.context
        val highlight = ContextCompat.getColor(context, R.color.light_cyan_highlighter)
        val radius = cornerRadiusDp.dpToPx()
        val padding = paddingDp.dpToPx()

        // Each call returns a separate span, so one factory can mark any number of ranges.
        return RoundedSpan(highlight, radius, padding)
    }
}
