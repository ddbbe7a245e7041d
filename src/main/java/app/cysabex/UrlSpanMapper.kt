package app.cysabex

import android.text.Spannable
import android.text.SpannableString

/**
 * URL 스팬 매퍼.
 */
class UrlSpanMapper(private val text: SpannableString) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        // groupValues holds the whole match plus each capture group, so every value, even an empty
        // one, gets a span over the full match.
        return result.groupValues.map {
            text.setSpan(
                UrlClickListener(it),
                result.range.first,
                result.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.toString()
    }
}
