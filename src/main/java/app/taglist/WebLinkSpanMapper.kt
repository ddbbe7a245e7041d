package app.taglist

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

class WebLinkSpanMapper(val text: SpannableString) : (MatchResult) -> String {
    /**
     * Adds one click span for the whole match's value at the whole match's range. The returned
     * string is not used.
     */
    override fun invoke(result: MatchResult): String =
        listOf(result.value).map {
            val span = WebLinkClickSpan(it)

            text.setSpan(
                span,
                result.range.first,
                result.range.last + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.toString()
}
