/*
 * Wraps the PasswordChangeConfirm route in NavCommand.NavigateToPasswordChange. It is the last
 * step of the password-change click chain, which SettingsViewModel binds to withdrawSignal.
 */
package app.setting

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ClickStateWrapper : Function<Route.PasswordChange.PasswordChangeConfirm, NavCommand.NavigateToPasswordChange> {

    override fun apply(t: Route.PasswordChange.PasswordChangeConfirm): NavCommand.NavigateToPasswordChange =
        NavCommand.NavigateToPasswordChange(t)
}
