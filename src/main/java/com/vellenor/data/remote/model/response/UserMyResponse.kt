/*
 * Describes a user profile with post and follow counts, a follow flag and a nested profile block.
 */
package com.vellenor.data.remote.model.response

data class UserMyResponse(
    val username: String,
    val createdAt: String,
    val postCount: Int,
    val followerCount: Int,
    val followingCount: Int,
    val follow: Boolean,
    val profile: Profile
) {
    /**
     * A separate type from UserResponse.Profile despite identical fields.
     */
    data class Profile(
        val profileId: Long,
        val profileImageUrl: String,
        val nickname: String,
        val official: Boolean
    )
}
