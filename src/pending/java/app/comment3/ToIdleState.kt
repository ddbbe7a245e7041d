package app.comment3

import iu.i_2

internal object ToIdleState : i_2<CommentAction.Clear, CommentState.Idle> {
    /**
     * Clear, also sent by ReplyUpdatedHandler, maps to the Idle state.
     */
    override fun apply(it: CommentAction.Clear) = CommentState.Idle
}
