/*
 * Models one page of comments and turns each comment's fields into display text. Each Content item
 * builds its date, like and reply labels from string resources read through ScreenUtils.context,
 * so that context must be set before these methods run. updateLike returns a changed copy instead
 * of mutating the item.
 */
package com.vellenor.data.remote.model.response

import app.core.formatRelativeTime
import app.extensions.TextFormatter
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.local.entity.Badge
import com.vellenor.data.remote.model.common.Position
import java.time.ZonedDateTime

data class CommentResponse(
    val content: List<Content>,
    val size: Int,
    val number: Int,
    val numberOfElements: Int,
    val totalPages: Int,
    val totalElements: Int,
    val last: Boolean
) {
    data class Content(
        val id: Long,
        val user: User,
        val updated: Boolean,
        val position: Position? = null,
        val createdAt: ZonedDateTime,
        val updatedAt: ZonedDateTime,
        val likesCount: Int,
        val liked: Boolean,
        val mine: Boolean,
        val status: String,
        val body: String,
        val badges: List<Badge> = listOf(),
        val hasOwnerCreatorReply: Boolean = false,
        val writtenByOwnerCreator: Boolean = false,
        val numberOfReplies: Int = 0,
        val likedOwnerCreators: List<OwnerCreator> = listOf()
    ) {

        /**
         * Puts the relative time first, then adds a space and the modified mark only when updated
         * is true.
         */
        fun dateText(): String {
            return StringBuilder(createdAt.formatRelativeTime()).apply {
                if (updated) {
                    append(" ")
                    append(ScreenUtils.context.getString(R.string.comment_modify_mark))
                }
            }.toString()
        }

        /**
         * A positive count is compacted by formatCompact and inserted into the count template; a
         * zero or negative count falls back to the plain like label.
         */
        fun likeText(): String {
            return if (likesCount > 0) {
                ScreenUtils.context.getString(R.string.comment_like_count)
                    .format(TextFormatter.formatCompact(likesCount.toLong()))
            } else {
                ScreenUtils.context.getString(R.string.like)
            }
        }

        /**
         * This follows the same pattern as likeText, but keyed on numberOfReplies: with no replies
         * it shows the go-to-reply label instead of a count.
         */
        fun replayText(): String {
            return if (numberOfReplies > 0) {
                ScreenUtils.context.getString(R.string.comment_reply_count)
                    .format(TextFormatter.formatCompact(numberOfReplies.toLong()))
            } else {
                ScreenUtils.context.getString(R.string.go_to_comment_reply)
            }
        }

        /**
         * Only liked changes; likesCount is left untouched here.
         */
        fun updateLike(requestLike: Boolean): Content {
            return copy(liked = requestLike)
        }

    }

    data class OwnerCreator(
        val profileImageUrl: String
    )

    data class User(
        val username: String,
        val profileImageUrl: String,
        val nickname: String,
        val official: Boolean
    )
}
