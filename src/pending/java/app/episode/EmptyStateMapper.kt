package app.episode

import app.nav.NavCommand
import iu.i_2

object EmptyStateMapper : i_2<Any, NavCommand<*>> {

    /**
     * Any input navigates back; a new Back command is built each time.
     */
    override fun apply(t: Any): NavCommand<*> =
        NavCommand.Back()
}
