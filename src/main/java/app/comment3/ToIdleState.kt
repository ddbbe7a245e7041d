/*
 * Maps a Clear action to the idle state object.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Function

internal object ToIdleState : Function<CommentAction.Clear, CommentState.Idle> {
    override fun apply(it: CommentAction.Clear) = CommentState.Idle
}
