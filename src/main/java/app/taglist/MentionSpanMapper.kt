/*
 * Regex replace callback that puts a mention click span and a secondary-colour span over each
 * match in the shared SpannableString; the caller discards the returned string.
 */
package app.taglist

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post

class MentionSpanMapper(
    val text: SpannableString,
    val view: AppCompatTextView,
    val listener: PostViewHolder,
    val post: Post
) : (MatchResult) -> String {
    /**
     * The mention pattern has no capturing group, so groupValues holds only the whole match and
     * each match gets exactly one click span and one colour span.
     */
    override fun invoke(result: MatchResult): String =
        result.groupValues.map {
            val span = MentionClickSpan(it, listener, post)

            text.setSpan(
                span,
                result.range.first,
                result.range.first + result.value.trimEnd().length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val color =
                ForegroundColorSpan(view.context.getColor(R.color.fg_enabled_secondary))

            text.setSpan(
                color,
                result.range.first,
                result.range.first + result.value.trimEnd().length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.toString()
}
