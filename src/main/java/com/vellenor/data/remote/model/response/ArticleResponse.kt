/*
 * Wraps a list of article entries, each with an id, names, editor, image URLs, an updated flag and
 * a zoned activation time.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class ArticleResponse(
    val content: List<Content>
) {
    /**
     * activatedAt is a ZonedDateTime, so its zone is kept along with the instant.
     */
    data class Content(
        val id: Long,
        val name: String,
        val subName: String,
        val editor: String,
        val storyThumbnailImageUrl: String,
        val editorProfileImageUrl: String,
        val updated: Boolean,
        val activatedAt: ZonedDateTime
    )
}
