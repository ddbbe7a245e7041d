/*
 * Wraps the MainTab route in a NavigateToMain command and passes it through unchanged.
 */
package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToOpenStateMapper : Function<Route.HomeTab.MainTab, NavCommand.NavigateToMain> {
    override fun apply(it: Route.HomeTab.MainTab): NavCommand.NavigateToMain =
        NavCommand.NavigateToMain(it)
}
