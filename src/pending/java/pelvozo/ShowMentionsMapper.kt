/*
 * Wraps the incoming Boolean unchanged in a ShowMentionsState.
 */
package pelvozo

import iu.i_2

object ShowMentionsMapper: i_2<Boolean, PostWriteState> {
    override fun apply(value: Boolean): PostWriteState = PostWriteState.ShowMentionsState(value)
}
