/*
 * Builds a fresh notice item whose enabled flag, which its toString reports as new, equals the
 * given boolean.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object NoticeToggleMapper : Function<Boolean, SettingItem.LinkItem.NoticeItem> {
    override fun apply(newMarkVisible: Boolean): SettingItem.LinkItem.NoticeItem {
        return SettingItem.LinkItem.NoticeItem(newMarkVisible)
    }
}
