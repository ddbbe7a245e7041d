/*
 * Server response body with a user's account details: sign-in provider, a SignedUser profile,
 * roles, creation time kept as a plain string, and post and follow counts.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Provider
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserRole

data class MeResponse(
    val username: String,
    val contactEmail: String,
    val provider: Provider,
    val profile: User.SignedUser.Profile,
    val roles: List<UserRole>,
    val createdAt: String,
    val postCount: Int,
    val followerCount: Int,
    val followingCount: Int
)
