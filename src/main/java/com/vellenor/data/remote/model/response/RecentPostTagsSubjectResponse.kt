/*
 * Wraps one subject string; the class adds no other fields or logic.
 */
package com.vellenor.data.remote.model.response

data class RecentPostTagsSubjectResponse(
    val subject: String,
)
