/*
 * Wraps a single message string in an immutable data class.
 */
package com.vellenor.data.remote.model.response

data class WelcomeMessageResponse(
    val message: String
)
