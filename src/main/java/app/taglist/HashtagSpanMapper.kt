/*
 * Regex replace callback that puts a hashtag click span and a navy colour span over each match in
 * the shared SpannableString, changing that text as a side effect.
 */
package app.taglist

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

class HashtagSpanMapper(
    val text: SpannableString,
    val view: AppCompatTextView,
    val listener: PostViewHolder,
    val post: Post
) : (MatchResult) -> String {
    /**
     * The hashtag pattern has only a non-capturing group, so groupValues holds just the whole
     * match and each match gets one pair of spans; the returned string is the printed list of
     * setSpan results, and the caller discards it.
     */
    override fun invoke(result: MatchResult): String =
        result.groupValues.map {
            val span = HashtagClickSpan(it, listener, post)

            // The range covers the whole match, including any leading whitespace it captured; last
            // + 1 turns the inclusive end into setSpan's exclusive end.
            text.setSpan(
                span,
                result.range.first,
                result.range.last + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                ForegroundColorSpan(
                    view.context.getColor(R.color.navy_500)
                ),
                result.range.first,
                result.range.last + 1,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.toString()
}
