/*
 * Models user input from the settings screen: item clicks, switch toggles, autoplay status changes
 * and an empty placeholder. Each case except Empty compares by its payload through hand-written
 * equals and hashCode.
 */
package app.setting

import com.vellenor.data.local.entity.VideoAutoplayStatus

sealed class SettingEvent {
    class ItemClicked(val item: SettingItem) : SettingEvent() {
        override fun equals(other: Any?): Boolean = other is ItemClicked && item == other.item
        override fun hashCode(): Int = item.hashCode()
        override fun toString(): String = "SettingItemClicked(item=$item)"
    }

    class SwitchItemChecked(val item: SettingItem.ToggleItem, val on: Boolean) : SettingEvent() {
        override fun equals(other: Any?): Boolean = other is SwitchItemChecked
                && item == other.item && on == other.on
        /**
         * Combines the two fields the way a data class does: with an item hash of 7 and on set to
         * true, the result is 31*7+1 = 218.
         */
        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + (if (on) 1 else 0)
            return result
        }
        override fun toString(): String = "SwitchItemChecked(item=$item, on=$on)"
    }

    class VideoAutoplayStatusChanged(val status: VideoAutoplayStatus) : SettingEvent() {
        override fun equals(other: Any?): Boolean = other is VideoAutoplayStatusChanged
                && status == other.status
        override fun hashCode(): Int = status.hashCode()
        override fun toString(): String = "VideoAutoplayStatusChanged(status=$status)"
    }

    /**
     * Has no equals override, so two separately created Empty instances are never equal.
     */
    class Empty : SettingEvent()
}
