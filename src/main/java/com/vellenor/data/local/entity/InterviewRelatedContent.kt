/*
 * Converts a remote interview related content response into a local entity, adding the interviewId
 * the caller passes in. The outer of maps the type string to the Type enum and hands the nested
 * payload to Payload.of, so one call builds the whole entity.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.InterviewRelatedContentResponse

data class InterviewRelatedContent(
    val id: Long,
    val interviewId: Long,
    val type: Type,
    val payload: Payload
) {
    /**
     * TITLE is the only constant, so TITLE is the only type string the conversion accepts.
     */
    enum class Type {
        TITLE
    }

    data class Payload(
        val contentId: Long,
        val name: String,
        val description: String,
        val thumbnailImageUrl: String
    ) {

        companion object {

            /**
             * Copies the four payload fields one to one, with no checks or defaults.
             */
            fun of(payloadResponse: InterviewRelatedContentResponse.Payload) = Payload(
                contentId = payloadResponse.contentId,
                name = payloadResponse.name,
                description = payloadResponse.description,
                thumbnailImageUrl = payloadResponse.thumbnailImageUrl
            )
        }
    }

    companion object {

        fun of(interviewId: Long, interviewRelatedContentResponse: InterviewRelatedContentResponse) =
            InterviewRelatedContent(
                id = interviewRelatedContentResponse.id,
                interviewId = interviewId,
                type = Type.valueOf(interviewRelatedContentResponse.type),
                payload = Payload.of(interviewRelatedContentResponse.payload)
            )
    }
}
