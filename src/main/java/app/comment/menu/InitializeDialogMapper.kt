/*
 * Maps every no-op event to the single Hidden state, ignoring the event's contents.
 */
package app.comment.menu

import io.reactivex.rxjava3.functions.Function

class InitializeDialogMapper : Function<ActionItemEvent.ActionItemNoop, MenuState.Hidden> {
    override fun apply(p0: ActionItemEvent.ActionItemNoop): MenuState.Hidden {
        return MenuState.Hidden
    }
}
