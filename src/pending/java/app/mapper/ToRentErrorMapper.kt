package app.mapper

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

/**
 * Ignores the action and always opens the coin screen with argument 0.
 */
object ToRentErrorMapper : i_2<ScreenAction.ResetAction, NavCommand> {
    override fun apply(it: ScreenAction.ResetAction): NavCommand =
        NavCommand.NavigateToCoin(Route.Coin(0))
}
