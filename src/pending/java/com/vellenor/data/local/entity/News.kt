/*
 * Models a news item as an id, a kind tag, a kind-specific payload and a creation time, built from
 * a NewsResponse by the companion's of function. The Type enum and the sealed Payload hierarchy
 * list matching kinds, but nothing here ties one to the other: a News holds whatever pair it was
 * given, and the pair comes straight from the response. Callers can read the image URL, subject
 * and body through Payload's abstract accessors without knowing the subclass. They need a `when`
 * over the subclass only to reach the title, episode, comment, reply or post ids.
 */
package com.vellenor.data.local.entity

import cl.b_2
import com.vellenor.data.remote.model.response.NewsResponse
import java.time.ZonedDateTime

data class News(
    val id: Long,
    val type: Type,
    val payload: Payload,
    val createdAt: ZonedDateTime
) {
    /**
     * Each constant carries a b_2 annotation whose string repeats the constant's own name exactly,
     * so renaming a constant without updating its string makes the two differ.
     */
    enum class Type {
        @b_2("NEWS_TITLE") NEWS_TITLE,
        @b_2("NEWS_EPISODE") NEWS_EPISODE,
        @b_2("NEWS_COMMENT") NEWS_COMMENT,
        @b_2("NEWS_REPLY_LIKE") NEWS_REPLY_LIKE,
        @b_2("NEWS_COMMENT_REPLY") NEWS_COMMENT_REPLY,
        @b_2("NEWS_POST_COMMENT") NEWS_POST_COMMENT,
        @b_2("NEWS_POST_LIKE") NEWS_POST_LIKE,
        @b_2("NEWS_FOLLOWER") NEWS_FOLLOWER,
        @b_2("NEWS_FOLLOWING_POST") NEWS_FOLLOWING_POST,
        @b_2("NEWS_POST_MENTION") NEWS_POST_MENTION
    }

    /**
     * Payload is sealed, so a `when` over it is exhaustive once all ten subclasses are covered,
     * and adding a subclass makes such `when` expressions report the missing branch.
     */
    sealed class Payload {
        /**
         * Every subclass implements these three accessors by returning its constructor property of
         * the same name. Shared display code can therefore use them on any payload.
         */
        abstract fun imageUrl(): String
        abstract fun subject(): String
        abstract fun body(): String

        data class Title(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val titleId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class Episode(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val titleId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class Comment(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val titleId: Long,
            val episodeId: Long,
            val commentId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        /**
         * replyId defaults to -1L, so a ReplyLike built without a reply id still holds a Long, and
         * code reading it has to treat -1L as "none given". CommentReply uses the same default.
         */
        data class ReplyLike(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val titleId: Long,
            val episodeId: Long,
            val commentId: Long,
            val replyId: Long = -1L
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class CommentReply(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val titleId: Long,
            val episodeId: Long,
            val commentId: Long,
            val replyId: Long = -1L
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class PostComment(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val postId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class PostLike(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val postId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        /**
         * Follower is the only payload with no id fields, so a handler for it has only the image
         * URL, subject and body to use.
         */
        data class Follower(
            val imageUrl: String,
            val subject: String,
            val body: String
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class FollowingPost(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val postId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }

        data class MentionPost(
            val imageUrl: String,
            val subject: String,
            val body: String,
            val postId: Long
        ) : Payload() {
            override fun imageUrl(): String = imageUrl
            override fun subject(): String = subject
            override fun body(): String = body
        }
    }

    companion object {
        /**
         * Passes the response's id, type, payload and createdAt to the constructor as they are,
         * without conversion or checks, so the response must already hold a News.Type, a
         * News.Payload and a ZonedDateTime.
         */
        fun of(response: NewsResponse): News {
            return News(
                response.id,
                response.type,
                response.payload,
                response.createdAt
            )
        }
    }
}
