package app.comment3

import app.nav.NavCommand
import iu.i_2

/**
 * Load maps to a back navigation, not to a loading state.
 */
internal object ToInitialState : i_2<CommentAction.Load, NavCommand.Back> {
    override fun apply(it: CommentAction.Load) = NavCommand.Back()
}
