package app.cysabex

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse

/**
 * 멘션 스팬 매퍼.
 */
class MentionSpanMapper(
    private val text: SpannableString,
    private val view: AppCompatTextView,
    private val holder: ZenreRexPostViewHolder,
    private val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post,
) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        // The pattern ends with one whitespace character at range.last, or at the text's end. The
        // spans end before that space. For example, a match over 0..5 is spanned 0..4.
        return result.groupValues.map { username ->
            text.setSpan(
                MentionClickListener(username, holder, post),
                result.range.first,
                result.range.first + result.value.trimEnd().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour span expands over text inserted at its start but not at its end.
            text.setSpan(
                ForegroundColorSpan(
                    view.context.getColor(R.color.fg_enabled_secondary)
                ),
                result.range.first,
                result.range.first + result.value.trimEnd().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.toString()
    }
}
