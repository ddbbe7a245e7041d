/*
 * Refresh token comes first here, unlike RefreshTokenRequest, so positional construction must
 * follow this order.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.local.entity.UserEnvironment

data class SignOutRequest(
    val refreshToken: String,
    val userEnvironment: UserEnvironment
)
