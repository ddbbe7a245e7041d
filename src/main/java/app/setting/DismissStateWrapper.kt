/*
 * Wraps Route.Login in NavCommand.NavigateToSignIn. SettingsViewModel binds the result to
 * logoutSignal after DismissMapper.
 */
package app.setting

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DismissStateWrapper : Function<Route.Login, NavCommand.NavigateToSignIn> {

    override fun apply(t: Route.Login): NavCommand.NavigateToSignIn =
        NavCommand.NavigateToSignIn(t)
}
