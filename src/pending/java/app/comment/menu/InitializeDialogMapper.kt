package app.comment.menu

import iu.i_2

class InitializeDialogMapper : i_2<ActionItemEvent.ActionItemNoop, MenuState.Hidden> {
    /**
     * Every no-op event maps to the hidden menu.
     */
    override fun apply(p0: ActionItemEvent.ActionItemNoop): MenuState.Hidden {
        return MenuState.Hidden
    }
}
