/*
 * Holds one title's catalog and display data and builds it from a TitleResponse. The companion's
 * of copies each response field across unchanged, except that the type and status strings become
 * enum constants through valueOf. backgroundColor turns the stored bgColor string into an Android
 * color int only when it is called.
 */
package com.vellenor.data.local.entity

import android.graphics.Color
import com.vellenor.data.remote.model.response.TitleResponse
import java.time.ZonedDateTime

data class Title(
    val id: Long,
    val type: Type,
    val name: String,
    val description: String,
    val shortDescription: String,
    val notice: String,
    val createdAt: String,
    val status: Status,
    val isbn: String,
    val thumbnailImageUrl: String,
    val bgColor: String,
    val pickCount: Long,
    val likesCount: Long,
    val readCount: Long,
    val episodeCount: Long,
    val tabString: TabString,
    val genres: List<String>,
    val creators: List<Creator>,
    val badges: List<Badge>,
    val ageRating: AgeRating,
    val nextEpisode: NextEpisode?,
    val scrollDirection: String
) {
    /**
     * of fills this with Type.valueOf on the response string, so renaming a constant changes which
     * response values parse.
     */
    enum class Type {
        FULL_TITLE,
        SHORT_TITLE
    }

    /**
     * of also fills this by exact name through valueOf, so a status string with no matching
     * constant cannot be mapped.
     */
    enum class Status {
        WORKING,
        PENDING,
        CLOSE
    }

    data class TabString(
        val line1: String,
        val line2: String
    )

    data class AgeRating(
        val type: String,
        val label: String
    )

    data class NextEpisode(
        val reservedAt: ZonedDateTime
    )

    /**
     * Parses on every call, e.g. "#FF0000" gives 0xFFFF0000; a string parseColor cannot read
     * throws IllegalArgumentException.
     */
    fun backgroundColor(): Int = Color.parseColor(bgColor)

    companion object {
        /**
         * valueOf is case-sensitive and throws IllegalArgumentException for an unmatched name, so
         * "full_title" fails the whole conversion.
         */
        fun of(titleResponse: TitleResponse): Title = titleResponse.run {
            Title(
                id = id,
                type = Type.valueOf(type),
                name = name,
                description = description,
                shortDescription = shortDescription,
                notice = notice,
                createdAt = createdAt,
                status = Status.valueOf(status),
                isbn = isbn,
                thumbnailImageUrl = thumbnailImageUrl,
                bgColor = bgColor,
                pickCount = pickCount,
                likesCount = likesCount,
                readCount = readCount,
                episodeCount = episodeCount,
                tabString = tabString,
                genres = genres,
                creators = creators,
                badges = badges,
                ageRating = ageRating,
                nextEpisode = nextEpisode,
                scrollDirection = scrollDirection
            )
        }
    }
}
