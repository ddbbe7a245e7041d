/*
 * Holds one title as shown in a list, built from a TitleListResponse by the companion of(). That
 * factory copies every response field, turns a null tracking map into an empty one and stores the
 * given Type's name() as localType. localType joined with the id forms realId, so the same title
 * placed in two different lists gets two distinct keys.
 */
package com.vellenor.data.local.entity

import app.core.toShortUpperName
import com.vellenor.data.remote.model.response.TitleListResponse
import app.extensions.TextFormatter
import java.time.DayOfWeek
import java.time.ZonedDateTime

data class TitleList(
    val id: Long,
    val listOrder: Int,
    val name: String,
    val type: TitleType,
    val status: TitleStatus,
    val listThumbnailImageUrl: String,
    val shortDescription: String,
    val creator: Creator,
    val genres: List<String>,
    val badges: List<Badge>,
    val likesCount: Long,
    val readCount: Long,
    val episodeCount: Long,
    val activatedAt: ZonedDateTime,
    val createdAt: ZonedDateTime,
    val latestEpisode: LatestEpisode,
    val localType: String,
    var modelTrackingLog: Map<String, String>,
    val realId: String = "$localType-$id",
) {
    data class Creator(
        val id: Long,
        val name: String,
        val description: String,
        val profileImageURL: String?,
    )

    data class LatestEpisode(
        val id: Long,
        val name: String,
        val seasonNumber: Int,
        val shortName: String,
    )

    sealed class Type {
        /***
         * 오늘의 신작
         */
        object New : Type()

        /***
         * 요일 결산 웹툰
         */
        data class Day(val dayOfWeek: DayOfWeek, val sort: Sort = Sort.POPULAR) : Type()

        /***
         * 완결 웹툰 및 작품 추천
         */
        data class Close(val sort: Sort = Sort.RECOMMEND, val tag: String = "") :
            Type()

        /**
         * Builds the localType key from the variant and its fields, e.g. Close(RECOMMEND, "")
         * gives "closeRECOMMEND" and Day(TUESDAY, LATEST) gives "dayLATEST" followed by whatever
         * toShortUpperName() returns.
         */
        fun name(): String {
            return when (this) {
                is New -> "new"
                is Day -> "day${sort.name}${dayOfWeek.toShortUpperName()}"
                is Close -> "close${sort.name}$tag"
            }
        }

        companion object {
            /**
             * DayOfWeek.of throws outside 1..7, and runCatching turns that into MONDAY, so of(0)
             * and of(8) both yield a Monday list.
             */
            fun of(i: Int, sort: Sort = Sort.POPULAR) = Day(
                dayOfWeek = runCatching { DayOfWeek.of(i) }.getOrDefault(DayOfWeek.MONDAY),
                sort = sort
            )

            fun of(sort: Sort = Sort.RECOMMEND, tag: String = "") = Close(sort, tag)
        }

        enum class Sort {
            POPULAR, LATEST, RECOMMEND
        }
    }

    fun formattedLikeCount(): String = TextFormatter.formatCompact(likesCount)

    fun formattedReadCount(): String = TextFormatter.formatCompact(readCount)

    companion object {
        // listOrder comes from the caller rather than the response, so the position within the
        // list is set by whoever builds the list.
        fun of(titleListResponse: TitleListResponse, type: Type, listOrder: Int) = run {
            TitleList(
                id = titleListResponse.id,
                listOrder = listOrder,
                name = titleListResponse.name,
                type = titleListResponse.type,
                status = titleListResponse.status,
                listThumbnailImageUrl = titleListResponse.listThumbnailImageUrl,
                shortDescription = titleListResponse.shortDescription,
                creator = titleListResponse.creator,
                genres = titleListResponse.genres,
                badges = titleListResponse.badges,
                likesCount = titleListResponse.likesCount,
                readCount = titleListResponse.readCount,
                episodeCount = titleListResponse.episodeCount,
                activatedAt = titleListResponse.activatedAt,
                createdAt = titleListResponse.createdAt,
                latestEpisode = titleListResponse.latestEpisode,
                localType = type.name(),
                modelTrackingLog = titleListResponse.modelTrackingLog ?: mapOf()
            )
        }
    }
}
