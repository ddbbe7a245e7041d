/*
 * Maps a Load action to a new back navigation command.
 */
package app.comment3

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

internal object ToInitialState : Function<CommentAction.Load, NavCommand.Back> {
    override fun apply(it: CommentAction.Load) = NavCommand.Back()
}
