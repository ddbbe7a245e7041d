/*
 * Wraps each rebuilt item list in SettingEffect.SettingItems, the type stored in loginState.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object SettingsListMapper : Function<List<SettingItem>, SettingEffect.SettingItems> {

    override fun apply(t: List<SettingItem>): SettingEffect.SettingItems =
        SettingEffect.SettingItems(t)
}
