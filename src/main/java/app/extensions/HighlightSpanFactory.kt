/*
 * Singleton span factory whose every invoke builds a new RoundedSpan in the light cyan highlight
 * color; highlightEmTags uses it for the text between em tags.
 */
package app.extensions

import androidx.core.content.ContextCompat
import com.vellenor.R
import app.resources.ScreenUtils
import app.span.RoundedSpan
import app.core.dpToPx

object HighlightSpanFactory: () -> Any {
    override fun invoke(): Any {
        val context = ScreenUtils.context
        val highlight = ContextCompat.getColor(context, R.color.light_cyan_highlighter)
        val padding = 2.dpToPx()

        // A new object per call matters because Spannable moves an already attached span instead
        // of adding a second copy.
        return RoundedSpan(highlight, padding, 0)
    }
}
