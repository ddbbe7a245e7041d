package highlight

import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.vellenor.R
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText
import kotlin.jvm.internal.Ref

/**
 * For Regex.replace over a part of [editable] that starts at [offset]: colours each mention found
 * there in [editable] and sets [matched]; the part itself is left as it was.
 */
class HighlightCallback(
    private val editText: SyntaxHighlightEditText,
    private val offset: Int,
    private val editable: Editable,
    private val matched: Ref.BooleanRef,
) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        matched.element = true
        editable.setSpan(
            ForegroundColorSpan(editText.context.getColor(R.color.fg_enabled_secondary)),
            offset + result.range.first,
            offset + result.range.last,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return result.value
    }
}
