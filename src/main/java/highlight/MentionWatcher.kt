package highlight

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.vellenor.R
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText

/**
 * For Regex.replace over the text just put in [editText]: each mention match that one of [spans]
 * names gets its span, coloured in the field and kept among the field's mentions.
 */
class MentionWatcher(
    private val spans: List<MentionSpan>,
    private val editText: SyntaxHighlightEditText,
) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        spans.firstOrNull { it.text == result.value }?.let { span ->
            editText.syntaxTexts.add(span)
            editText.editableText.setSpan(
                ForegroundColorSpan(editText.context.getColor(R.color.fg_enabled_secondary)),
                result.range.first,
                result.range.last,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return result.value
    }
}
