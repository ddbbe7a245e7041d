/*
 * Holds one user's post, follower and following counts, creation time as text, and a nested
 * profile with id, image URL, nickname and official flag.
 */
package com.vellenor.data.remote.model.response

data class GalmeRioUserResponse(
    val username: String,
    val createdAt: String,
    val postCount: Int,
    val followerCount: Int,
    val followingCount: Int,
    val profile: ProfileResponse
) {
    data class ProfileResponse(
        val profileId: Long,
        val profileImageUrl: String,
        val nickname: String,
        val official: Boolean
    )
}
