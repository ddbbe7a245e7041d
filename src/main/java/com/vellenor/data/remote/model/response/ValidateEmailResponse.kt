/*
 * Pairs a validated email with its creation time, stored without a time zone.
 */
package com.vellenor.data.remote.model.response

import java.time.LocalDateTime

data class ValidateEmailResponse(
    val email: String,
    val createdAt: LocalDateTime
)
