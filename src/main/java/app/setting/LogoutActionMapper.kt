/*
 * Wraps the clicked LogoutItem in SettingEffect.ShowLogoutDialog, which SettingsViewModel posts to
 * autoplaySignal.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object LogoutActionMapper : Function<SettingItem.LogoutItem, SettingEffect.ShowLogoutDialog> {

    override fun apply(t: SettingItem.LogoutItem): SettingEffect.ShowLogoutDialog =
        SettingEffect.ShowLogoutDialog(t)
}
