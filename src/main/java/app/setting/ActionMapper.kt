/*
 * Turns a VersionItem click into NavCommand.NavigateToLanding. The item's fields are not read, so
 * every version click yields the same command.
 */
package app.setting

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object ActionMapper : Function<SettingItem.VersionItem, NavCommand.NavigateToLanding> {

    override fun apply(t: SettingItem.VersionItem): NavCommand.NavigateToLanding =
        NavCommand.NavigateToLanding
}
