package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Username and nickname are copied over as they are, with no checks.
 */
object AddMentionMapper: Function<ComposeEvent.MentionClicked, PostWriteState> {
    override fun apply(event: ComposeEvent.MentionClicked): PostWriteState = PostWriteState.AddMentionState(event.username, event.nickname)
}
