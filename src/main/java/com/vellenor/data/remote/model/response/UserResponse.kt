/*
 * Matches UserMyResponse without the follow flag, and createdAt is kept as an unparsed string.
 */
package com.vellenor.data.remote.model.response

data class UserResponse(
    val username: String,
    val createdAt: String,
    val postCount: Int,
    val followerCount: Int,
    val followingCount: Int,
    val profile: Profile
) {
    /**
     * Not interchangeable with UserMyResponse.Profile, even though the fields match.
     */
    data class Profile(
        val profileId: Long,
        val profileImageUrl: String,
        val nickname: String,
        val official: Boolean
    )
}
