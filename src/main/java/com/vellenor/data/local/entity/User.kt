/*
 * Models the app user as either signed out or signed in, with a signed-in account built from a
 * MeResponse by copying its fields and turning its role list into the official flag.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.MeResponse

sealed class User {

    /**
     * Carries no data, so signed-out users are told apart by type, as WelcomeMessage.userMessage
     * does.
     */
    class NoneSignedUser : User()

    data class SignedUser(
        val username: String,
        val contactEmail: String,
        val provider: Provider,
        val profile: Profile,
        val official: Boolean,
        val createdAt: String,
        val postCount: Int,
        val followerCount: Int,
        val followingCount: Int
    ) : User() {

        companion object {

            // A user with the creator role counts as official
            fun of(meResponse: MeResponse) = SignedUser(
                meResponse.username,
                meResponse.contactEmail,
                meResponse.provider,
                meResponse.profile,
                meResponse.roles.contains(UserRole.ROLE_CREATOR),
                meResponse.createdAt,
                meResponse.postCount,
                meResponse.followerCount,
                meResponse.followingCount,
            )
        }

        /**
         * MeResponse.profile is passed straight into this field, so it must have this same type.
         */
        data class Profile(
            val profileId: Long,
            val profileImageUrl: String,
            val nickname: String
        )
    }
}
