/*
 * Cuts the input text before the last occurrence of the clicked tag and adds a space, so "go#x"
 * with tag "#x" gives "go "; when the tag is absent, the whole text is kept.
 */
package pelvozo

import iu.i_2

object TagSuffixAppender : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        val (selected, input) = t as Pair<ComposeEvent.TagClicked, String>
        return PostWriteState.SelectedTagState(input.substringBeforeLast(selected.tag) + " ")
    }

}
