package app.cysabex

import android.text.Spannable
import android.text.SpannableString

/**
 * URL 스팬 매퍼.
 */
class UrlSpanMapper(private val text: SpannableString) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        // One span, of the whole match, over the full match.
        return listOf(result.value).map {
            text.setSpan(
                UrlClickListener(it),
                result.range.first,
                result.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.toString()
    }
}
