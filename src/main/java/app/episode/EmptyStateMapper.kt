/*
 * Maps any input, whatever its value, to a back navigation command.
 */
package app.episode

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object EmptyStateMapper : Function<Any, NavCommand> {

    override fun apply(t: Any): NavCommand =
        NavCommand.Back()
}
