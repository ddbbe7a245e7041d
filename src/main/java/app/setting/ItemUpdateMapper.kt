/*
 * Rebuilds the current settings list with a new video autoplay status. Each
 * VideoAutoplayStatusChanged event is paired with the list held in loginState.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object ItemUpdateMapper :
    Function<Pair<SettingEvent.VideoAutoplayStatusChanged, SettingEffect.SettingItems>, List<SettingItem>> {

    override fun apply(t: Pair<SettingEvent.VideoAutoplayStatusChanged, SettingEffect.SettingItems>): List<SettingItem> =
        t.second.items.map {
            // Every VideoAutoplayItem is replaced and all other items keep their place. With no
            // such item, the list comes back with the same contents.
            if (it is SettingItem.VideoAutoplayItem) {
                SettingItem.VideoAutoplayItem(t.first.status)
            } else it
        }
}
