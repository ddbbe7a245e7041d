/*
 * Styles one hashtag match in a post body by adding spans to the shared SpannableString in place.
 * For each group value of the match it sets a TagClickListener span and a navy colour span over
 * the whole match range. The group value becomes the listener's tag, and the listener trims it and
 * strips its '#' when tapped.
 */
package app.cysabex

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse

/**
 * 해시태그 스팬 매퍼.
 */
class HashtagSpanMapper(
    private val text: SpannableString,
    private val view: AppCompatTextView,
    private val holder: ZenreRexPostViewHolder,
    private val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        // setSpan's end is exclusive, so the end is range.last + 1. A match over 3..7 is spanned
        // from 3 to 8.
        return result.groupValues.map { tag ->
            text.setSpan(
                TagClickListener(tag, holder, post),
                result.range.first,
                result.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the colour. The
            // click span above excludes it.
            text.setSpan(
                ForegroundColorSpan(
                    view.context.getColor(R.color.navy_500)
                ),
                result.range.first,
                result.range.last + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.toString()
    }
}
