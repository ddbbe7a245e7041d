/*
 * Wraps a single flag, requireReview, saying whether a review is required.
 */
package com.vellenor.data.remote.model.response

data class RalviVelReviewRequestResponse(
    val requireReview: Boolean,
)
