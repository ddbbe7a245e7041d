/*
 * Pairs an email with a password for a validation request.
 */
package com.vellenor.data.remote.model.request

data class ValidatePasswordRequest(
    val email: String,
    val password: String,
)
