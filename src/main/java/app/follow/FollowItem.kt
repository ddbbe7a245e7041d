/*
 * Models the rows of a follow list for a list adapter: a wrapper holding the row list, a creator
 * title row, empty-state rows and user rows. Each row exposes its key through itemKey: the
 * username for users, the nickname for empty rows, and a fixed string for the title. Empty rows
 * read their text and image from Android resources when they are built, so ScreenUtils.context
 * must be ready before any is created.
 */
package app.follow

import app.list.ListItem
import app.resources.ScreenUtils
import com.vellenor.R

sealed class FollowItem(val key: String) : ListItem(key) {

    open fun itemKey(): String? = key

    /**
     * The key is the list's toString, so it changes whenever any contained item changes.
     */
    data class FollowListItems(
        val items: List<UserListItem>,
    ) : FollowItem(items.toString())

    sealed class UserListItem(key: String) : FollowItem(key) {

        override fun itemKey(): String? = key

        object CreatorTitleItem : UserListItem("creatorTitleItems")

        sealed class EmptyListItem(
            key: String,
            private val nickname: String,
            val height: Int,
        ) : UserListItem(key) {

            private val emptyText = String.format(ScreenUtils.context.getString(R.string.follower_list_empty), getNickname())

            private val emptyImage = R.drawable.img_follower_none

            open fun getEmptyImage(): Int = emptyImage

            /**
             * This is final, so each empty row keys on the nickname its subclass passes as key,
             * and the key is never null.
             */
            final override fun itemKey(): String = key

            open fun getText(): String = emptyText

            open fun getNickname(): String = nickname

            data class Follower(private val nickname: String) : EmptyListItem(nickname, nickname, -1) {

                private val emptyText = String.format(ScreenUtils.context.getString(R.string.follower_list_empty), nickname)

                private val emptyImage = R.drawable.img_follower_none

                override fun getEmptyImage(): Int = emptyImage

                override fun getNickname(): String = nickname

                override fun getText(): String = emptyText
            }

            /**
             * With showCreatorList set, the height is following_empty_height truncated to whole
             * pixels by toInt, so 120.6 becomes 120; otherwise it is -1, as for Follower.
             */
            data class Following(
                private val nickname: String,
                val showCreatorList: Boolean,
            ) : EmptyListItem(
                nickname,
                nickname,
                if (showCreatorList) ScreenUtils.context.resources.getDimension(R.dimen.following_empty_height).toInt() else -1
            ) {
                private val emptyText = String.format(ScreenUtils.context.getString(R.string.following_list_empty), nickname)

                private val emptyImage = R.drawable.img_following_none

                override fun getEmptyImage(): Int = emptyImage

                override fun getNickname(): String = nickname

                override fun getText(): String = emptyText
            }
        }

        /**
         * Keyed by username, so two rows with the same username share a key.
         */
        data class UserItem(
            val isCreator: Boolean,
            val profileImageUrl: String,
            val nickname: String,
            val username: String,
            val follow: Boolean,
            val mine: Boolean,
            val official: Boolean,
            val introduction: String,
        ) : UserListItem(username)
    }
}
