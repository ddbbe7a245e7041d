package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.EpisodeResponse
import java.time.LocalDateTime

/**
 * Information about an episode recently read by the user.
 */
data class RecentReadEpisode(
    // Id of the title
    val titleId: Long,
    // Id of the episode
    val episodeId: Long,
    // episode number of the episode
    val episodeNumber: Long,
    // Name of the episode
    val name: String,
    // Thumbnail image of the episode
    val thumbnailImageUrl: String,
    // Name of the title
    val titleName: String,
    // Cover Image of the title
    val titleThumbnailImageUrl: String,
    // Name of the creator
    val creatorName: String,
    // Date the episode last read
    val readDate: LocalDateTime,
    // deleted episode indicator
    val deleted: Boolean,
    // scroll orientation of the episode
    val scrollDirection: String,
) {
    companion object {
        /**
         * readDate is the device's local time at the moment of conversion, not a server value, and
         * deleted always starts false. Creator names are joined with a bare comma: creators A and
         * B give "A,B"; an empty creator list gives an empty string.
         */
        fun of(episode: EpisodeResponse) =
            RecentReadEpisode(
                titleId = episode.title.id,
                episodeId = episode.id,
                episodeNumber = episode.episodeNumber,
                name = episode.name,
                thumbnailImageUrl = episode.thumbnailImageUrl,
                titleName = episode.title.name,
                titleThumbnailImageUrl = episode.title.gridThumbnailImageUrl,
                creatorName = episode.title.creators.map { it.name }
                    .joinToString(","),
                readDate = LocalDateTime.now(),
                deleted = false,
                scrollDirection = episode.scrollDirection,
            )

        /**
         * Same mapping for a season episode. It has a single creator, and the title cover comes
         * from the episode's own gridThumbnailImageUrl rather than from its title.
         */
        fun of(episode: Season.Episode) =
            RecentReadEpisode(
                titleId = episode.title.id,
                episodeId = episode.id,
                episodeNumber = episode.episodeNumber,
                name = episode.name,
                thumbnailImageUrl = episode.thumbnailImageUrl,
                titleName = episode.title.name,
                titleThumbnailImageUrl = episode.gridThumbnailImageUrl,
                creatorName = episode.title.creator.name,
                readDate = LocalDateTime.now(),
                deleted = false,
                scrollDirection = episode.scrollDirection,
            )
    }
}
