/*
 * Response body for a news filter: category and name, plus a nested payload of image URL, subject,
 * button text and deep link.
 */
package com.vellenor.data.remote.model.response

data class NewsFilterResponse(
    val category: String,
    val name: String,
    val emptyScreenPayload: EmptyScreenPayload
) {
    data class EmptyScreenPayload(
        val imageUrl: String,
        val subject: String,
        val buttonText: String,
        val deepLink: String
    )
}
