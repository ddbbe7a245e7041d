package app.presentation

import app.nav.NavCommand

/**
 * DTO(state) 매핑
 */
object InitialStateMapper: iu.i_2<PageEvent.Initial, NavCommand.Back> {
    /**
     * Ignores the event's content; each Initial yields a new Back command.
     */
    override fun apply(event: PageEvent.Initial): NavCommand.Back = NavCommand.Back()
}
