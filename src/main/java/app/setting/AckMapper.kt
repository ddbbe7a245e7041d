/*
 * Maps a clicked AlarmItem to Route.Main, ignoring the item's contents.
 */
package app.setting

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object AckMapper : Function<SettingItem.LinkItem.AlarmItem, Route.Main> {

    override fun apply(t: SettingItem.LinkItem.AlarmItem) = Route.Main
}
