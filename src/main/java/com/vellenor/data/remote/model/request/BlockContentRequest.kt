/*
 * Identifies one item to block by its id and whether it's a comment or post.
 */
package com.vellenor.data.remote.model.request

data class BlockContentRequest(
    val contentType: ContentType,
    val contentId: Long
) {
    enum class ContentType {
        COMMENT, POST
    }
}
