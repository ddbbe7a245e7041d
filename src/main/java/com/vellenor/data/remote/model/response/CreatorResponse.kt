/*
 * Pairs a username, follow flag and title name with a nested Profile holding id, image URL,
 * nickname and official flag.
 */
package com.vellenor.data.remote.model.response

data class CreatorResponse(
    val username: String,
    val profile: Profile,
    val follow: Boolean,
    val titleName: String
) {
    data class Profile(
        val profileId: Long,
        val profileImageUrl: String,
        val nickname: String,
        val official: Boolean
    )
}
