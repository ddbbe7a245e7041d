/*
 * Applies a switch event to the list held in loginState and saves the new value through
 * settingRepository along the way.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

class ToggleStateApplier(private val viewModel: SettingsViewModel) :
    Function<Pair<SettingEvent.SwitchItemChecked, SettingEffect.SettingItems>, List<SettingItem>> {

    // Persists the new value and replaces the matching toggle item in the current list
    override fun apply(t: Pair<SettingEvent.SwitchItemChecked, SettingEffect.SettingItems>): List<SettingItem> =
        t.second.items.toList().map {
            // Only items equal to the event's item change, and each equal item triggers one save.
            // For example, [A, DataToggleItem(false)] with on = true calls
            // setAgreedNightMode(true) and yields [A, DataToggleItem(true)].
            if (t.first.item == it) when (t.first.item) {
                is SettingItem.ToggleItem.DataToggleItem -> {
                    val checked = t.first.on
                    viewModel.settingRepository.setAgreedNightMode(checked)
                    SettingItem.ToggleItem.DataToggleItem(checked)
                }
            } else it
        }
}
