/*
 * Maps a remote interview like response into a local entity that pairs the interview id with its
 * like flag, copied as is.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.LikeInterviewResponse

data class LikeInterview(
    val interviewId: Long,
    val like: Boolean
) {
    companion object {
        fun of(likeInterviewResponse: LikeInterviewResponse) = LikeInterview(
            interviewId = likeInterviewResponse.interviewId,
            like = likeInterviewResponse.like
        )
    }
}
