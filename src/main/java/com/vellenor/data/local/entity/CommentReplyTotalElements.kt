/*
 * Pairs a caller-supplied commentId with the totalElements read from a
 * CommentTotalElementsResponse.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.CommentTotalElementsResponse

data class CommentReplyTotalElements(
    val commentId: Long,
    val totalElements: Int
) {
    companion object {
        /**
         * The id comes from the caller, not from the response.
         */
        fun of(response: CommentTotalElementsResponse, commentId: Long) = CommentReplyTotalElements(
            commentId = commentId,
            totalElements = response.totalElements
        )
    }
}
