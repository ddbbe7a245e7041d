/*
 * Password change body that pairs the current and new passwords with a refresh token.
 */
package com.vellenor.data.remote.model.request

data class PasswordChangeRequest(
    val currentPassword: String,
    val newPassword: String,
    val refreshToken: String
)
