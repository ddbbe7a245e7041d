/*
 * Builds an Interview from an InterviewResponse by copying each field one to one through the
 * companion factory.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.InterviewResponse
import java.time.ZonedDateTime

/**
 * activatedAt is a ZonedDateTime, so the zone that comes from the response is kept as it is.
 */
data class Interview(
    val id: Long,
    val name: String,
    val subName: String,
    val editor: String,
    val editorProfileImageUrl: String,
    val cardThumbnailImageUrl: String,
    val activatedAt: ZonedDateTime,
    val likesCount: Long,
    val images: List<Image>,
) {
    companion object {
        /**
         * No conversion happens here, so images must already be Image values, and a field added to
         * either class needs a matching line.
         */
        fun of(interviewResponse: InterviewResponse): Interview {
            return Interview(
                id = interviewResponse.id,
                name = interviewResponse.name,
                subName = interviewResponse.subName,
                editor = interviewResponse.editor,
                editorProfileImageUrl = interviewResponse.editorProfileImageUrl,
                cardThumbnailImageUrl = interviewResponse.cardThumbnailImageUrl,
                activatedAt = interviewResponse.activatedAt,
                likesCount = interviewResponse.likesCount,
                images = interviewResponse.images
            )
        }
    }
}
