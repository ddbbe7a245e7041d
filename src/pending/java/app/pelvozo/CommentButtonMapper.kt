package app.pelvozo

object CommentButtonMapper : iu.i_2<CommentEvent.OnShowCommentButton, ZenreRexState> {
    override fun apply(it: CommentEvent.OnShowCommentButton): ZenreRexState {
        // Copies the show flag; true and false both produce a state.
        return ZenreRexState.CommentButtonState(it.show)
    }
}
