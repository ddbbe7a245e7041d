/*
 * Turns an Initial page event into a fresh Back command; the event itself carries nothing and is
 * ignored.
 */
package app.presentation

import app.nav.NavCommand

/**
 * DTO(state) 매핑
 */
object InitialStateMapper: io.reactivex.rxjava3.functions.Function<PageEvent.Initial, NavCommand.Back> {
    override fun apply(event: PageEvent.Initial): NavCommand.Back = NavCommand.Back()
}
