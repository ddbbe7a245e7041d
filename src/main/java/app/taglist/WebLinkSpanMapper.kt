package app.taglist

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

class WebLinkSpanMapper(val text: SpannableString) : (MatchResult) -> String {
    /**
     * Adds one click span per group value at the whole match's range. The returned string is not
     * used.
     */
    override fun invoke(result: MatchResult): String =
        result.groupValues.map {
            val span = WebLinkClickSpan(it)

            text.setSpan(
                span,
                result.range.first,
                result.range.last + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.toString()
}
