package app.ralvivel

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

/**
 * Whatever closes the screen becomes a back command.
 */
object BackNavigationMapper : Function<Any, NavCommand.Back> {
    override fun apply(input: Any) = NavCommand.Back()
}
