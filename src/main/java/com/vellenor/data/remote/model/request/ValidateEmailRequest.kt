/*
 * Wraps one email string for a validation request.
 */
package com.vellenor.data.remote.model.request

data class ValidateEmailRequest(
    val email: String,
)
