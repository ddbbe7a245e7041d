/*
 * Defines the closed set of row models a post feed list can show: welcome and count headers,
 * filters, posts, empty states and user rows. Each row passes a key string to ListItem. The key is
 * built from constant text or from the row's id, count, username or image resource, so some
 * variants share one fixed key while others vary per instance. Each class hand-writes content
 * equality, and its hashCode combines the same fields by multiplying by 31, so two separate rows
 * holding equal data compare equal. Rows without parameters are singleton objects and keep
 * identity equality.
 */
package app.feed.model

import app.extensions.TextFormatter
import app.list.ListItem
import mypage.CountedItem
import mypage.TextItem
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.local.entity.PostTagSearchHistory
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.UserMyResponse

sealed class FeedItem(val key: String) : ListItem(key) {
    /**
     * Returns the key passed at construction, for example "writeButton" for WriteButton or
     * "postItemsCount5" for a PostCount of 5.
     */
    fun getText2(): String {
        return key
    }

    /**
     * Every WelcomeMessage has the key "welcomeMessage", so two instances differ only by the
     * message and image URL that equals checks.
     */
    class WelcomeMessage(
        val message: String,
        val profileImageUrl: String
    ) : FeedItem("welcomeMessage") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WelcomeMessage) return false

            if (message != other.message) return false
            if (profileImageUrl != other.profileImageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + profileImageUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "WelcomeMessage(message=$message, profileImageUrl=$profileImageUrl)"
        }
    }

    /**
     * The key embeds the count, so PostCount(5) has the key "postItemsCount5", and a change of
     * count also changes the key.
     */
    class PostCount(
        override val count: Int,
    ) : FeedItem("postItemsCount$count"), CountedItem {

        /**
         * Always false for this row.
         */
        override val isExpanded: Boolean
            get() = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostCount) return false

            if (this.count != other.count) return false

            return true
        }

        /**
         * Reads the format_post_count string from the context held by ScreenUtils and fills it
         * with the count after TextFormatter.formatValue, so that context must be available
         * whenever the label is built.
         */
        override fun getLabel(): String {
            return ScreenUtils.context.getString(R.string.format_post_count)
                .format(TextFormatter.formatValue(count))
        }

        override fun hashCode(): Int {
            return count.hashCode()
        }

        override fun toString(): String {
            return "Count(count=$count)"
        }
    }

    /**
     * All PopularTags rows share the key "PopularTags", and equality depends only on the wrapped
     * tag payload.
     */
    class PopularTags(
        val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag
    ) : FeedItem("PopularTags") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopularTags) return false

            if (post != other.post) return false

            return true
        }

        override fun hashCode(): Int {
            return post.hashCode()
        }

        override fun toString(): String {
            return "PopularTags(post=$post)"
        }
    }

    /**
     * The key is the post id as text. An entry and a pinned copy of the same post therefore share
     * a key, but they are unequal because pinned is compared too.
     */
    class PostEntry(
        @JvmField val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post,
        val pinned: Boolean
    ) : FeedItem(post.id.toString()) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostEntry) return false

            if (this.post != other.post) return false
            if (this.pinned != other.pinned) return false

            return true
        }

        override fun hashCode(): Int {
            var result = post.hashCode()
            // Adds 1 for a pinned post, so pinned and unpinned entries of one post hash one apart.
            result = 31 * result + (if (pinned) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Post(post=$post, pinned=$pinned)"
        }
    }

    class Filter(
        val popular: Boolean,
        val followingOnly: Boolean,
    ) : FeedItem("Filter") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Filter) return false

            if (this.popular != other.popular) return false
            if (this.followingOnly != other.followingOnly) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: popular true and followingOnly false gives 31 * 1 + 0 = 31, and both true
            // gives 32.
            var result = if (popular) 1 else 0
            result = 31 * result + (if (followingOnly) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Filter(popular=$popular, isFollowingOnly=$followingOnly)"
        }
    }

    /**
     * Uses its own key "FilterSimple", distinct from the "Filter" key of Filter.
     */
    class SimpleFilter(
        val popular: Boolean
    ) : FeedItem("FilterSimple") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimpleFilter) return false

            if (this.popular != other.popular) return false

            return true
        }

        override fun hashCode(): Int {
            return if (popular) 1 else 0
        }

        override fun toString(): String {
            return "FilterSimple(popular=$popular)"
        }
    }

    /**
     * Every empty-list variant uses the key "postListEmpty" and exposes the nickname, the tag or
     * the text "nothing" as message.
     */
    sealed class PostListEmpty(val message: CharSequence) : FeedItem("postListEmpty") {

        class UserEmpty(
            val nickname: CharSequence,
        ) : PostListEmpty(nickname) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The type check keeps a UserEmpty from equaling a TagEmpty that holds the same
                // text.
                if (other !is UserEmpty) return false

                // The comparison uses the CharSequence's own equals, which compares content for
                // String but is not required to for every CharSequence type.
                if (nickname != other.nickname) return false

                return true
            }

            override fun hashCode(): Int {
                return nickname.hashCode()
            }

            override fun toString(): String {
                return "User(nickname=$nickname)"
            }
        }

        class TagEmpty(
            val tag: CharSequence = "",
        ) : PostListEmpty(tag) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TagEmpty) return false

                if (tag != other.tag) return false

                return true
            }

            override fun hashCode(): Int {
                return tag.hashCode()
            }

            override fun toString(): String {
                return "Tag(tag=$tag)"
            }
        }

        /**
         * A singleton, so it equals only itself.
         */
        object NothingEmpty : PostListEmpty("nothing")
    }

    /**
     * These singleton rows carry no data, each equals only itself and each has a fixed key.
     */
    object RecentPostToSee : FeedItem("recentPostToSee")

    object WriteButton : FeedItem("writeButton")

    object NotFoundUser : FeedItem("notFoundUser")

    object FollowingPostEmpty : FeedItem("followingPostEmpty")

    /**
     * Default arguments are evaluated at each construction, so the default text reads the string
     * resource from ScreenUtils.context every time no text is passed. The key is the image
     * resource id as text.
     */
    class MyPostEmpty(
        val imageRes: Int = R.drawable.img_guide_my_zenrerex,
        override val text: String = ScreenUtils.context.getString(R.string.my_zenrerex_post_empty),
        @JvmField val isSigned: Boolean = false
    ) : FeedItem(imageRes.toString()), TextItem {

        /**
         * Reports the image resource id as the level.
         */
        override fun getLevel(): Int {
            return imageRes
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyPostEmpty) return false

            if (imageRes != other.imageRes) return false
            if (text != other.text) return false
            if (isSigned != other.isSigned) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageRes
            result = 31 * result + text.hashCode()
            result = 31 * result + (if (isSigned) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "MyPostEmpty(imageRes=$imageRes, text=$text, isSigned=$isSigned)"
        }
    }

    /**
     * The key is "user " followed by the username, so items for the same user with different
     * meUsername values share a key while still being unequal.
     */
    class UserItem(
        @JvmField
        val user: UserMyResponse,
        @JvmField
        val meUsername: String
    ) : FeedItem("user ${user.username}") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserItem) return false

            if (user != other.user) return false
            if (meUsername != other.meUsername) return false

            return true
        }

        override fun hashCode(): Int {
            var result = user.hashCode()
            result = 31 * result + meUsername.hashCode()
            return result
        }

        override fun toString(): String {
            return "User(user=$user, meUsername=$meUsername)"
        }
    }

    /**
     * The profile row of a user's post list; isFollowing flips after each follow result.
     */
    class UserProfile(
        val userMy: UserMyResponse,
        val isFollowing: Boolean,
        val signedIn: Boolean
    ) : FeedItem("userProfile ${userMy.username}") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserProfile) return false

            if (userMy != other.userMy) return false
            if (isFollowing != other.isFollowing) return false
            if (signedIn != other.signedIn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userMy.hashCode()
            // On the JVM, Boolean.hashCode yields 1231 for true and 1237 for false, unlike the 1
            // or 0 used by the other rows, and it stays consistent with equals here.
            result = 31 * result + isFollowing.hashCode()
            result = 31 * result + signedIn.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserProfile(userMy=$userMy, isFollowing=$isFollowing, signedIn=$signedIn)"
        }
    }

    /**
     * All instances share the key "recentPostTags", and equals compares the subject and, through
     * List equality, the history elements in order.
     */
    class RecentPostTags(
        val subject: String,
        val list: List<PostTagSearchHistory>
    ) : FeedItem("recentPostTags") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentPostTags) return false

            if (subject != other.subject) return false
            if (list != other.list) return false

            return true
        }

        override fun hashCode(): Int {
            var result = subject.hashCode()
            result = 31 * result + list.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecentPostTags(subject=$subject, list=$list)"
        }
    }
}
