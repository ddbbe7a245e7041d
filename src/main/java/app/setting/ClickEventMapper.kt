/*
 * Maps any PasswordChangeItem to the fixed PasswordChangeConfirm route. ClickStateWrapper then
 * wraps that route into a navigation command.
 */
package app.setting

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ClickEventMapper : Function<SettingItem.LinkItem.PasswordChangeItem, Route.PasswordChange.PasswordChangeConfirm> {

    override fun apply(t: SettingItem.LinkItem.PasswordChangeItem): Route.PasswordChange.PasswordChangeConfirm =
        Route.PasswordChange.PasswordChangeConfirm
}
