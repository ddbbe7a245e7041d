/*
 * Pairs a caller-supplied episodeId with the totalElements read from a
 * CommentTotalElementsResponse.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.CommentTotalElementsResponse

data class CommentTotalElements(
    val episodeId: Long,
    val totalElements: Int
) {
    companion object {
        /**
         * The same response type also feeds CommentReplyTotalElements.
         */
        fun of(response: CommentTotalElementsResponse, episodeId: Long) = CommentTotalElements(
            episodeId = episodeId,
            totalElements = response.totalElements
        )
    }
}
