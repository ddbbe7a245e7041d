/*
 * Pairs an email address with a code in one request payload.
 */
package com.vellenor.data.remote.model.request

data class VerificationCodeRequest(
    val email: String,
    val code: String
)
