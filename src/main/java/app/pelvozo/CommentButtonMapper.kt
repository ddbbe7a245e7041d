/*
 * Turns a comment-button event into CommentButtonState and passes its show flag through unchanged.
 */
package app.pelvozo

object CommentButtonMapper : io.reactivex.rxjava3.functions.Function<CommentEvent.OnShowCommentButton, ZenreRexState> {
    override fun apply(it: CommentEvent.OnShowCommentButton): ZenreRexState {
        return ZenreRexState.CommentButtonState(it.show)
    }
}
