/*
 * Models one page of follow-list entries, each a username, profile and two boolean flags,
 * alongside page counters and first, last and empty markers.
 */
package com.vellenor.data.remote.model.response

data class FollowListResponse(
    val content: List<Content>,
    val size: Int,
    val number: Int,
    val numberOfElements: Int,
    val totalPages: Int,
    val totalElements: Int,
    val last: Boolean,
    val first: Boolean,
    val empty: Boolean
) {
    data class Content(
        val username: String,
        val profile: Profile,
        val mine: Boolean,
        val follow: Boolean
    ) {
        /**
         * Each entry nests its own profile.
         */
        data class Profile(
            val profileId: Long,
            val profileImageUrl: String,
            val nickname: String,
            val official: Boolean
        )
    }
}
