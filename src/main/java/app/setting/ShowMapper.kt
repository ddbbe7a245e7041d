/*
 * Maps any SignOutItem click to Route.Leave, ahead of SummaryMapper in the view model.
 */
package app.setting

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ShowMapper : Function<SettingItem.SignOutItem, Route.Leave> {

    override fun apply(t: SettingItem.SignOutItem) = Route.Leave
}
