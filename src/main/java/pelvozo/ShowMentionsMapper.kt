package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Passes the flag through, so false yields a state that hides mentions.
 */
object ShowMentionsMapper: i_2<Boolean, PostWriteState> {
    override fun apply(value: Boolean): PostWriteState = PostWriteState.ShowMentionsState(value)
}
