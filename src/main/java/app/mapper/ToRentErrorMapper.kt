package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
/**
 * Ignores the action and always opens the coin screen with argument 0.
 */
object ToRentErrorMapper : Function<ScreenAction.ResetAction, NavCommand> {
    override fun apply(it: ScreenAction.ResetAction): NavCommand =
        NavCommand.NavigateToCoin(Route.Coin(0))
}
