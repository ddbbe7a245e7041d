/*
 * Ignores the clicked UserIdPasteItem and returns the device id read from deviceDataStore at click
 * time.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

class DeviceIdMapper(private val viewModel: SettingsViewModel) :
    Function<SettingItem.LinkItem.UserIdPasteItem, String> {

    override fun apply(t: SettingItem.LinkItem.UserIdPasteItem): String =
        viewModel.deviceDataStore.getDeviceId()
}
