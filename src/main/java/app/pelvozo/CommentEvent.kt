/*
 * Defines the events the comment screen raises. Standalone events cover the comment button, image
 * clicks and comment-list redirects. ItemEvent subtypes are tied to an item id, and each carries a
 * navigateToPost flag that NavigateToPostFilter reads to decide whether the event opens the post
 * viewer.
 */
package app.pelvozo

sealed class CommentEvent {
    data class OnShowCommentButton(
        val show: Boolean
    ) : CommentEvent()
    data class ImageClicked(
        val imageUrl: String
    ) : CommentEvent()
    data class RedirectCommentList(
        val id: Long
    ) : CommentEvent()
    /**
     * Subclasses that pass false here and don't override navigateToPost always report false, so
     * NavigateToPostFilter drops them. These are UserProfile, Mention, Tag, Like and More.
     */
    sealed class ItemEvent(open val id: Long, open val navigateToPost: Boolean) : CommentEvent() {
        data class UserProfile(
            override val id: Long,
            val username: String,
            val nickname: String, val official: Boolean
        ) : ItemEvent(id, false)
        data class Mention(
            override val id: Long,
            val username: String,
            val nickname: String?,
            val official: Boolean
        ) : ItemEvent(id, false)
        data class Comment(
            override val id: Long,
            override val navigateToPost: Boolean,
            val isFocusComment: Boolean = true
        ) : ItemEvent(id, navigateToPost)
        /**
         * Because navigateToPost is overridden, reads return this class's own value (default true)
         * rather than the true passed to ItemEvent. The same holds for Text.
         */
        data class Image(override val id: Long, override val navigateToPost: Boolean = true) : ItemEvent(id, true)
        data class Text(override val id: Long, override val navigateToPost: Boolean = true) : ItemEvent(id, true)
        data class Tag(override val id: Long, val name: String) : ItemEvent(id, false)
        data class Like(override val id: Long, val liked: Boolean) : ItemEvent(id, false)
        data class More(override val id: Long, val mine: Boolean, val username: String, val nickname: String) : ItemEvent(id, false)
    }
}
