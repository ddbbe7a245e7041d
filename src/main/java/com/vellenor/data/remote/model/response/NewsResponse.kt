/*
 * Models one remote news item, together with the profile of whoever sent it.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class NewsResponse(
    val id: Long,
    val category: String,
    val type: String,
    val profile: Profile,
    val subject: String?,
    val body: String?,
    val imageUrl: String?,
    val deepLink: String,
    val read: Boolean,
    val createdAt: ZonedDateTime,
) {
    /**
     * Sender details; unlike the item's own image URL, this image URL cannot be null.
     */
    data class Profile(
        val nickname: String,
        val imageUrl: String,
        val official: Boolean
    )
}
