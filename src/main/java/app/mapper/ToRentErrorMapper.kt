package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * Ignores the action and always opens the coin screen with the default path.
 */
object ToRentErrorMapper : Function<ScreenAction.ResetAction, NavCommand.NavigateToCoin> {
    override fun apply(it: ScreenAction.ResetAction): NavCommand.NavigateToCoin =
        NavCommand.NavigateToCoin(Route.Coin())
}
