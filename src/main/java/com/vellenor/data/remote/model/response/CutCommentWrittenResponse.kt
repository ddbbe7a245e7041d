/*
 * Holds one Long id as an immutable data class, with the same shape as
 * CommentWrittenReplyResponse.
 */
package com.vellenor.data.remote.model.response

data class CutCommentWrittenResponse(
    val id: Long
)
