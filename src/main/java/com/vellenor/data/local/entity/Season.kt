/*
 * Models a season of a title and its episodes as immutable data, with nested types for an
 * episode's title, creator, charge type and list filter. The companion factory builds a Season
 * from a SeasonResponse and a title id given by the caller.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.SeasonResponse
import app.extensions.TextFormatter
import java.time.ZonedDateTime

data class Season(
    val titleId: Long,
    val seasonNumber: Int,
    val name: String,
    val episodes: List<Episode>,
    val id: String = "$titleId, $seasonNumber}"
) {
    data class Creator(
        val id: Long,
        val name: String
    )

    data class Title(
        val id: Long,
        val name: String,
        val creator: Creator
    )

    enum class ChargeType {
        PREVIEW,
        FREE,
        PAID
    }

    enum class Filter {
        LATEST, ACTIVATED;

        /**
         * True only for LATEST, and false for ACTIVATED.
         */
        fun isLatest() = this == Filter.LATEST
    }

    /**
     * stopRentString, freeAt and rentExpireAt default to null and useCoin defaults to 0, so
     * callers may leave them out.
     */
    data class Episode(
        val id: Long,
        val title: Title,
        val episodeNumber: Long,
        val name: String,
        val activatedAt: ZonedDateTime,
        val activated: Boolean,
        val thumbnailImageUrl: String,
        val gridThumbnailImageUrl: String,
        val likesCount: Long,
        val updated: Boolean,
        val hasAudio: Boolean,
        val scrollDirection: String,
        val stopRentString: String? = null,
        val chargeType: ChargeType,
        val badges: List<Badge>,
        val useCoin: Int = 0,
        val freeAt: ZonedDateTime? = null,
        val rentExpireAt: ZonedDateTime? = null,
        val displayAt: ZonedDateTime,
        val hasAd: Boolean
    ) {
        /**
         * Passes the raw likesCount to TextFormatter.formatCompact and leaves the stored count
         * unchanged.
         */
        fun likesCountDecimal() = TextFormatter.formatCompact(likesCount)
    }

    companion object {
        /**
         * The id is not passed, so it takes its default, which is built from titleId and the
         * response's seasonNumber.
         */
        fun of(titleId: Long, seasonResponse: SeasonResponse): Season =
            Season(
                titleId = titleId,
                seasonNumber = seasonResponse.seasonNumber,
                name = seasonResponse.name,
                episodes = seasonResponse.episodes
            )
    }
}
