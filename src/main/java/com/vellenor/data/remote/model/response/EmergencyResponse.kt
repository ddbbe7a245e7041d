/*
 * Bundles a Boolean display flag with subject and content strings in one immutable data class.
 */
package com.vellenor.data.remote.model.response

data class EmergencyResponse(
    val display: Boolean,
    val subject: String,
    val content: String
)
