/*
 * Pairs an interview id with whether that interview is liked.
 */
package com.vellenor.data.remote.model.response

data class LikeInterviewResponse(
    val interviewId: Long,
    val like: Boolean,
)
