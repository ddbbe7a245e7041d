/*
 * Wraps a PelveViaResult route in a NavigateToPelveViaResult navigation command.
 */
package app.episode

import app.nav.NavCommand
import app.nav.Route
import functions.Mapper

object ScreenStateWrapper : Mapper {
    override fun apply(value: Any): Any {
        value as Route.PelveViaResult
        return NavCommand.NavigateToPelveViaResult(value)
    }

}
