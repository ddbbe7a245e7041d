/*
 * Pairs content text with RelatedContents, whose six ids all default to null, so callers set only
 * those that apply.
 */
package com.vellenor.data.remote.model.request

data class SendRalviVelRequest(
    val relatedContents: RelatedContents,
    val content: String
) {
    data class RelatedContents(
        val numberId: Long? = null,
        val titleId: Long? = null,
        val episodeId: Long? = null,
        val interviewId: Long? = null,
        val creatorId: Long? = null,
        val eventId: Long? = null
    )
}
