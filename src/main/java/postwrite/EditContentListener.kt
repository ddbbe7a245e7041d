/*
 * Takes span removals reported by the editor's text field and forwards them to the post editor
 * fragment's view model as events.
 */
package postwrite

import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteFragment
import com.vellenor.widget.syntaxhignlightedittext.MentionItem
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText
import highlight.MentionSpan
import pelvozo.ComposeEvent

/**
 * Tells the post editor's view model of each mention that left the text.
 */
class EditContentListener(
    private val fragment: ZenreRexPostWriteFragment,
) : SyntaxHighlightEditText.RemovalListener {

    override fun onItemsRemoved(items: ArrayList<MentionSpan>) {
        // Spans whose item is not a MentionItem.Mention are dropped, and each remaining span sends
        // its own event.
        items.map { it.item }.filterIsInstance<MentionItem.Mention>().forEach {
            fragment.viewModel.events.dispatch(ComposeEvent.MentionRemoved(it.username, it.nickname))
        }
    }
}
