/*
 * Turns a mention click into an add-mention state that carries its username and nickname.
 */
package pelvozo

import iu.i_2

object AddMentionMapper: i_2<ComposeEvent.MentionClicked, PostWriteState> {
    override fun apply(event: ComposeEvent.MentionClicked): PostWriteState = PostWriteState.AddMentionState(event.username, event.nickname)
}
