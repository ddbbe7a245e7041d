/*
 * An immutable local copy of one article, built from the network response model.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.ArticleResponse

import java.time.ZonedDateTime

data class Article(
    val id: Long,
    val name: String,
    val subName: String,
    val storyThumbnailImageUrl: String,
    val editorProfileImageUrl: String,
    val editor: String,
    val updated: Boolean,
    val activatedAt: ZonedDateTime,
) {
    companion object {
        /**
         * of copies every field of ArticleResponse.Content one to one, with no renaming or
         * defaults, so a field added to either type must also be added here.
         */
        fun of(article: ArticleResponse.Content) =
            with(article) {
                Article(
                    id = id,
                    name = name,
                    subName = subName,
                    storyThumbnailImageUrl = storyThumbnailImageUrl,
                    editorProfileImageUrl = editorProfileImageUrl,
                    editor = editor,
                    updated = updated,
                    activatedAt = activatedAt
                )
            }
    }
}
