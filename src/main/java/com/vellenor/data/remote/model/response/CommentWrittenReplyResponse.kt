/*
 * Carries one Long id as an immutable data class, compared and hashed by that value.
 */
package com.vellenor.data.remote.model.response

data class CommentWrittenReplyResponse(
    val id: Long
)
