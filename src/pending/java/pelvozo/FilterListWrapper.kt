/*
 * Wraps a list of mention items in a MentionsState.
 */
package pelvozo

import iu.i_2

object FilterListWrapper : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        return PostWriteState.MentionsState(t as List<MentionItem>)
    }

}
