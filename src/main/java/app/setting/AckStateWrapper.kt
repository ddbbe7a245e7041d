/*
 * Wraps a Route.Main in NavCommand.NavigateToAlarm as the step after AckMapper in the alarm-click
 * chain.
 */
package app.setting

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object AckStateWrapper : Function<Route.Main, NavCommand.NavigateToAlarm> {

    override fun apply(t: Route.Main): NavCommand.NavigateToAlarm =
        NavCommand.NavigateToAlarm(t)

}
