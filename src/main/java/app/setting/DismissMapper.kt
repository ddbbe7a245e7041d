/*
 * Maps a SignInItem click, already filtered to non-signed users, to Route.Login.
 */
package app.setting

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DismissMapper : Function<SettingItem.SignInItem, Route.Login> {

    override fun apply(t: SettingItem.SignInItem) = Route.Login
}
