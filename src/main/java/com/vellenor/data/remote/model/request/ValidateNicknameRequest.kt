/*
 * Wraps one nickname string for a validation request.
 */
package com.vellenor.data.remote.model.request

data class ValidateNicknameRequest(
    val nickname: String,
)
