/*
 * Pairs a UserEnvironment with a refresh token in one immutable value.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.local.entity.UserEnvironment

data class RefreshTokenRequest(
    val userEnvironment: UserEnvironment,
    val refreshToken: String
)
