/*
 * Pulls the clicked item out of an ItemClicked event, the same step as the { it.item } lambdas in
 * SettingsViewModel.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<SettingEvent.ItemClicked, SettingItem> {

    override fun apply(t: SettingEvent.ItemClicked): SettingItem = t.item
}
