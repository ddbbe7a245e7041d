/*
 * Holds one interview as the server returns it: names, editor details, image URLs, activation
 * time, like count and a list of local Image entities.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Image
import java.time.ZonedDateTime

data class InterviewResponse(
    val id: Long,
    val name: String,
    val subName: String,
    val editor: String,
    val editorProfileImageUrl: String,
    val cardThumbnailImageUrl: String,
    val activatedAt: ZonedDateTime,
    val likesCount: Long,
    val images: List<Image>
)
