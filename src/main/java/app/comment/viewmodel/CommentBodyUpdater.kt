/*
 * Takes a (text, id) pair, finds the item with that id among the view model's contents, and hands
 * back a copy with the new body and its updated flag.
 */
package app.comment.viewmodel

import iu.d_2
import java.util.regex.Pattern

class CommentBodyUpdater(
    private val viewModel: CommentViewModel2
) : d_2<Any> {
    override fun accept(value: Any) {
        val (text, id) = value as Pair<String, Long>
        // The change check compares the text before line breaks are collapsed, so new text with a
        // doubled break still counts as updated against a stored single break. Once set, the flag
        // stays true. A null contents() or an unmatched id updates nothing.
        viewModel.contents()
            ?.filter { it.id == id }
            ?.map { content ->
                val isUpdated = content.body != text || content.updated
                // Collapse consecutive line breaks into one
                val task = Pattern
                    .compile("\\n+")
                    .matcher(text)
                    .replaceAll("\n")
                viewModel.updateContent(content.copy(body = task, updated = isUpdated))
            }
    }
}
