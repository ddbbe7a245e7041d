package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Passes the flag through, so false yields a state that hides mentions.
 */
object ShowMentionsMapper: Function<Boolean, PostWriteState> {
    override fun apply(value: Boolean): PostWriteState = PostWriteState.ShowMentionsState(value)
}
