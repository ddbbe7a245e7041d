/*
 * Profile update body; callers may omit the image url and take its default.
 */
package com.vellenor.data.remote.model.request

data class ChangeProfileRequest(
    val profileId: Long,
    val nickname: String,
    val profileImageUrl: String = ""
)
