/*
 * Holds one title's summary as an immutable data class whose fields reuse local entity types, so
 * its nested creator and latest-episode values already have the TitleList types.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Badge
import com.vellenor.data.local.entity.TitleList
import com.vellenor.data.local.entity.TitleStatus
import com.vellenor.data.local.entity.TitleType
import java.time.ZonedDateTime

/**
 * Only modelTrackingLog may be null; every other field, latestEpisode included, is non-null, and
 * both timestamps are ZonedDateTime, so they keep a zone offset rather than raw text.
 */
data class TitleListResponse(
    val id: Long,
    val name: String,
    val type: TitleType,
    val status: TitleStatus,
    val listThumbnailImageUrl: String,
    val shortDescription: String,
    val creator: TitleList.Creator,
    val genres: List<String>,
    val badges: List<Badge>,
    val likesCount: Long,
    val readCount: Long,
    val episodeCount: Long,
    val activatedAt: ZonedDateTime,
    val createdAt: ZonedDateTime,
    val latestEpisode: TitleList.LatestEpisode,
    val modelTrackingLog: Map<String, String>?
)
