package highlight

import com.vellenor.widget.syntaxhignlightedittext.MentionItem

/**
 * A mention recognised in the post editor: [text] as it stands in the field (marker, "@", nickname
 * and a space) and the [item] it names.
 */
data class MentionSpan(
    val text: String,
    val item: MentionItem,
)
