/*
 * Defines every row of the settings list as a sealed hierarchy of ListItem subclasses, each of
 * which passes an item id string to ListItem. Ids come from a number, a user, fixed labels or
 * string resource ids turned into text, so rows that share a resource id also share an id. Some
 * rows override equals and hashCode to compare by content, while the rest keep identity equality,
 * so rebuilding those rows yields unequal instances.
 */
package app.setting

import app.list.ListItem
import com.vellenor.R
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.VideoAutoplayStatus

sealed class SettingItem(itemId: String) : ListItem(itemId) {
    /**
     * The id is the decimal text of value: value 7 gives the id 7.
     */
    class NumberItem(val value: Int) : SettingItem(value.toString())

    /**
     * The id is the user's toString output, and equality and hash follow the user alone.
     */
    class SignInItem(val user: User) : SettingItem(user.toString()) {
        override fun equals(other: Any?): Boolean = other is SignInItem && user == other.user
        override fun hashCode(): Int = user.hashCode()
        override fun toString(): String = "SignIn(user=$user)"
    }

    class SignOutItem : SettingItem("signOut")

    class LogoutItem : SettingItem("logout")

    class VideoAutoplayItem(val status: VideoAutoplayStatus) : SettingItem(R.string.setting_video_autoplay.toString())

    /**
     * Every toggle subclass shares the data setting resource id as its item id, and checked holds
     * the starting state.
     */
    sealed class ToggleItem(val checked: Boolean) : SettingItem(R.string.setting_data.toString()) {
        /**
         * The when over this covers the only subclass, DataToggleItem, and compares just initOn,
         * so two items with the same initial state are equal.
         */
        override fun equals(other: Any?): Boolean {
            return when (this) {
                is DataToggleItem -> other is DataToggleItem && initOn == other.initOn
            }
        }
        override fun hashCode(): Int {
            return when (this) {
                is DataToggleItem -> if (initOn) 1 else 0
            }
        }
        val titleId get() = R.string.setting_data
        val url get() = ""

        /**
         * Returns the constructor flag, and subclasses may override it.
         */
        open fun isChecked() = checked

        class DataToggleItem(val initOn: Boolean) : ToggleItem(initOn) {
            /**
             * Reads initOn, which the constructor also passes up as checked, so both paths give
             * the same value.
             */
            override fun isChecked(): Boolean = initOn
            override fun toString(): String = "Data(initOn=$initOn)"
        }
    }

    /**
     * The title resource id doubles as the item id, and each subclass either fixes enabled or
     * takes it in.
     */
    sealed class LinkItem(val titleResId: Int, val enabled: Boolean) : SettingItem(titleResId.toString()) {
        open fun isEnabled(): Boolean = enabled

        class UserIdPasteItem : LinkItem(R.string.setting_user_id_paste, false) {
            companion object {
                /**
                 * A single shared instance that callers can reuse instead of constructing new
                 * ones.
                 */
                val INSTANCE = UserIdPasteItem()
            }
        }

        /**
         * The unread argument becomes the enabled flag, which toString labels as new.
         */
        class NoticeItem(unread: Boolean) : LinkItem(R.string.setting_notice, unread) {
            val url = "https://webview.comics.example/notice"
            override fun isEnabled(): Boolean = enabled
            /**
             * The url is the same for every instance, so equality in practice depends only on
             * enabled.
             */
            override fun equals(other: Any?): Boolean = other is NoticeItem
                    && url == other.url
                    && enabled == other.enabled
            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                return result
            }
            override fun toString(): String = "Notice(url=${url}, new=${enabled})"
        }

        class RefundItem : LinkItem(R.string.setting_refund, false) {
            val url = "https://webview.comics.example/event/230911"
            override fun equals(other: Any?): Boolean = other is RefundItem
                    && url == other.url
            override fun hashCode(): Int = url.hashCode()
            override fun toString(): String = "Refund(url=$url)"
        }

        class FaqItem : LinkItem(R.string.setting_faq, false) {
            val url = "https://webview.comics.example/faq"
            override fun equals(other: Any?): Boolean = other is FaqItem
                    && url == other.url
            override fun hashCode(): Int = url.hashCode()
            override fun toString(): String = "FAQ(url=$url)"
        }

        class ContactItem : LinkItem(R.string.setting_opinion, false) {
            val url = "https://webview.comics.example/contact"
            override fun equals(other: Any?): Boolean = other is ContactItem
                    && url == other.url
            override fun hashCode(): Int = url.hashCode()
            override fun toString(): String = "Contact(url=$url)"
        }

        /**
         * These link rows keep identity equality and carry no url of their own.
         */
        class AlarmItem : LinkItem(R.string.setting_alarm, false)

        class PasswordChangeItem : LinkItem(R.string.password_change, false)

        class OpenSourceItem : LinkItem(R.string.setting_open_source, false)
    }

    /**
     * The id is the version text. As a hash example, a text hash of 5 with latest set to true
     * gives 31*5+1 = 156.
     */
    class VersionItem(val versionText: String, val latest: Boolean) : SettingItem(versionText) {
        override fun equals(other: Any?): Boolean = other is VersionItem && versionText == other.versionText
                && latest == other.latest
        override fun hashCode(): Int {
            var result = versionText.hashCode()
            result = 31 * result + (if (latest) 1 else 0)
            return result
        }
        override fun toString(): String = "VersionItem(versionText=$versionText, latest=$latest)"
    }

    class EmptyItem : SettingItem("empty")
}
