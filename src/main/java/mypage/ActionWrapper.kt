/*
 * Wraps a Route.Settings2 in a NavigateToSetting command, for use as an RxJava map step.
 */
package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ActionWrapper : Function<Route.Settings2, NavCommand.NavigateToSetting> {
    override fun apply(it: Route.Settings2): NavCommand.NavigateToSetting {
        return NavCommand.NavigateToSetting(it)
    }
}
