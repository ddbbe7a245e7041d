/*
 * Holds one episode as the reader uses it, with its series, neighbour ids and page images. `of`
 * builds it from an EpisodeResponse by copying each field across. Derived members answer viewer
 * questions: the scroll orientation comes from the scrollDirection string, and whether previous or
 * next episodes exist comes from their ids. Read history is always empty here.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.EpisodeResponse
import java.time.ZonedDateTime

data class Episode(
    val id: Long,
    val title: Title,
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
    val nextEpisode: NextEpisode?,
    val images: List<Image>,
    val audio: String?,
    val displayAt: ZonedDateTime,
    val hasAd: Boolean
) {
    /**
     * The comparison is exact, so any other value, including lowercase or empty, counts as
     * horizontal.
     */
    fun isVertical(): Boolean {
        return scrollDirection == "VERTICAL"
    }

    /**
     * Reduces the direction to one of two values; for example, "vertical" in lowercase yields
     * "HORIZONTAL".
     */
    fun logDirectionParam(): String {
        return if (isVertical()) "VERTICAL" else "HORIZONTAL"
    }

    /**
     * A neighbour id of 0 or below means there is no such episode.
     */
    val hasNext: Boolean get() = nextEpisodeId > 0L
    /**
     * Follows the same rule as hasNext: a previousEpisodeId of 0 gives false, and 12 gives true.
     */
    val hasPrev: Boolean get() = previousEpisodeId > 0L

    /**
     * The episode as the server sends it carries no read position of its own (the stored
     * EpisodeProgress holds it), so it never restores one by itself.
     */
    val hasReadHistory: Boolean get() = false
    /**
     * Always 0, which matches hasReadHistory being false.
     */
    val lastReadPosition: Int get() = 0

    /**
     * Describes the series this episode belongs to. It carries its own scrollDirection, separate
     * from the episode's.
     */
    data class Title(
        val id: Long,
        val name: String,
        val nickname: String,
        val description: String,
        val shortDescription: String,
        val pickCount: Long,
        val status: String,
        val listThumbnailImageUrl: String,
        val gridThumbnailImageUrl: String,
        val scrollDirection: String,
        val creators: List<Creator>,
        val genres: List<String>,
    )

    /**
     * Holds only what a preview of the following episode needs: its id, name and grid thumbnail.
     */
    data class NextEpisode(
        val id: Long,
        val name: String,
        val gridThumbnailImageUrl: String
    )

    companion object {
        /**
         * Arguments are positional, so they must follow the constructor's field order. Fields of
         * the same type, such as previousEpisodeId and nextEpisodeId, would still compile if
         * swapped.
         */
        fun of(episodeResponse: EpisodeResponse) = Episode(
            episodeResponse.id,
            episodeResponse.title,
            episodeResponse.episodeNumber,
            episodeResponse.name,
            episodeResponse.shortName,
            episodeResponse.scrollDirection,
            episodeResponse.createdAt,
            episodeResponse.activatedAt,
            episodeResponse.activated,
            episodeResponse.commentable,
            episodeResponse.creatorComment,
            episodeResponse.thumbnailImageUrl,
            episodeResponse.cardThumbnailImageUrl,
            episodeResponse.likesCount,
            episodeResponse.readCount,
            episodeResponse.previousEpisodeId,
            episodeResponse.nextEpisodeId,
            episodeResponse.nextEpisode,
            episodeResponse.images,
            episodeResponse.audio,
            episodeResponse.displayAt,
            episodeResponse.hasAd
        )
    }
}
