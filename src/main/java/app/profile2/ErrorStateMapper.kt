/*
 * Maps any Unit signal to a default back navigation command.
 */
package app.profile2

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object ErrorStateMapper : Function<Unit, NavCommand> {

    override fun apply(event: Unit): NavCommand {
        return NavCommand.Back()
    }
}
