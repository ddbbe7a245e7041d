/*
 * Carries only the total comment count, with no page content.
 */
package com.vellenor.data.remote.model.response

data class CommentTotalElementsResponse(
    val totalElements: Int
)
