/*
 * Defines the one-off effects the settings screen can emit: a logout dialog, a video autoplay
 * bottom sheet, a user id paste and a full item list. Each case overrides equals, hashCode and
 * toString by hand so that instances compare by their single payload, much as a data class would.
 */
package app.setting

sealed class SettingEffect {
    class ShowLogoutDialog(val item: SettingItem.LogoutItem) : SettingEffect() {
        override fun equals(other: Any?): Boolean = other is ShowLogoutDialog
                && item == other.item
        override fun hashCode(): Int = item.hashCode()
        override fun toString(): String = "ShowLogoutDialog(item=$item)"
    }

    class ShowVideoAutoplayBottomSheet(val item: SettingItem.VideoAutoplayItem) : SettingEffect() {
        override fun equals(other: Any?): Boolean = other is ShowVideoAutoplayBottomSheet
                && item == other.item
        override fun hashCode(): Int = item.hashCode()
        override fun toString(): String = "ShowVideoAutoplayBottomSheet(item=$item)"
    }

    class PasteUserId(val userId: String) : SettingEffect() {
        override fun equals(other: Any?): Boolean = other is PasteUserId
                && userId == other.userId
        override fun hashCode(): Int = userId.hashCode()
        override fun toString(): String = "PasteUserId(userId=$userId)"
    }

    /**
     * Equality delegates to List equality, so two lists with the same elements in the same order
     * match, and elements that lack an equals override compare by identity.
     */
    class SettingItems(val items: List<SettingItem>) : SettingEffect() {
        override fun equals(other: Any?): Boolean = other is SettingItems
                && items == other.items
        override fun hashCode(): Int = items.hashCode()
        override fun toString(): String = "SettingItems(items=$items)"
    }
}
