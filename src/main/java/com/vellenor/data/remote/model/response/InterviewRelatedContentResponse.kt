/*
 * Holds a related item's id and type string, plus a payload with content id, name, description and
 * thumbnail URL.
 */
package com.vellenor.data.remote.model.response

data class InterviewRelatedContentResponse(
    val id: Long,
    val type: String,
    val payload: Payload
) {
    data class Payload(
        val contentId: Long,
        val name: String,
        val description: String,
        val thumbnailImageUrl: String
    )
}
