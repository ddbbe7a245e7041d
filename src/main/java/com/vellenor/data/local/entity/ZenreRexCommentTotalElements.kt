/*
 * Pairs a comment total taken from a CommentTotalElementsResponse with a post id that the caller
 * passes in, not one read from the response.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.CommentTotalElementsResponse

data class ZenreRexCommentTotalElements(
    val postId: Long,
    val totalElements: Int
) {
    companion object {
        fun of(
            response: CommentTotalElementsResponse,
            postId: Long
        ): ZenreRexCommentTotalElements = ZenreRexCommentTotalElements(postId, response.totalElements)
    }
}
