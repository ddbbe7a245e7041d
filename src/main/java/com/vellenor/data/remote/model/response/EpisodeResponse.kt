/*
 * Holds one episode as the remote layer delivers it, reusing the local entity types for the title,
 * next episode, images and charge type.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.Image
import com.vellenor.data.local.entity.Season
import java.time.ZonedDateTime

/**
 * Only useCoin, freeAt and rentExpireAt have defaults (0, null, null), so they can be left out
 * when building one. createdAt and activatedAt stay plain strings, while displayAt, freeAt and
 * rentExpireAt are ZonedDateTime values.
 */
data class EpisodeResponse(
    val id: Long,
    val title: Episode.Title,
    val episodeNumber: Long,
    val name: String,
    val shortName: String,
    val scrollDirection: String,
    val createdAt: String,
    val activatedAt: String,
    val activated: Boolean,
    val commentable: Boolean,
    val creatorComment: String,
    val thumbnailImageUrl: String,
    val cardThumbnailImageUrl: String,
    val likesCount: Long,
    val readCount: Long,
    val previousEpisodeId: Long,
    val nextEpisodeId: Long,
    val nextEpisode: Episode.NextEpisode?,
    val images: List<Image>,
    val audio: String?,
    val chargeType: Season.ChargeType,
    val useCoin: Int = 0,
    val freeAt: ZonedDateTime? = null,
    val rentExpireAt: ZonedDateTime? = null,
    val displayAt: ZonedDateTime,
    val hasAd: Boolean,
)
