/*
 * Adds named builders to the LogEntity and AmplitudeEventEntity companions. Each builder returns a
 * new entity with fixed type and name strings and a parameter map built from its arguments.
 */
package search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import com.vellenor.data.remote.model.response.RecommendedTitleResponse
import com.vellenor.data.remote.model.response.SearchResponse

/*
 * The logs and Amplitude events SearchViewModel2 sends; names, keys and values as the search
 * tracking mappers give them.
 */

val LogEntity.Companion.ViewSearch: LogEntity
    get() = LogEntity(LogType.View, "search", "search", "search")

/**
 * Shares the pelveViaResult name with ClickPelveViaResultTitle, ClickRecommendedTitle and
 * ViewRecommendedTitles.
 */
val LogEntity.Companion.ViewPelveViaResult: LogEntity
    get() = LogEntity(LogType.View, "pelveViaResult", "pelveViaResult", "pelveViaResult")

/**
 * result is a Boolean that is true when count is above 0, and the count itself is not sent. For
 * example, count 0 logs false and count 3 logs true.
 */
fun LogEntity.Companion.Search(query: String, searchType: String, count: Int): LogEntity =
    LogEntity(
        LogType.Click, "search", "search", "search",
        mapOf("query" to query, "result" to (count > 0), "searchType" to searchType)
    )

// Search results carry a title id, interviews an interview id; the unused one is 0.
fun LogEntity.Companion.ClickSearchContent(response: SearchResponse, searchType: String): LogEntity {
    // Example: an INTERVIEW with id 42 logs titleId 0, an empty titleName and interviewId 42. Any
    // other type with id 42 logs titleId 42, its name and interviewId 0.
    val isInterview = response.type == com.vellenor.data.local.entity.TitleType.INTERVIEW
    return LogEntity(
        LogType.Click, "search", "search", "title",
        mapOf(
            "titleId" to if (isInterview) 0L else response.id,
            "titleName" to if (isInterview) "" else response.name,
            "interviewId" to if (isInterview) response.id else 0L,
            "searchType" to searchType
        )
    )
}

fun LogEntity.Companion.ClickTag(tag: String): LogEntity =
    LogEntity(LogType.Click, "search", "search", "tag", mapOf("tag" to tag))

/**
 * listType is always SEARCH and modelTrackingLog is always an empty map here.
 * ClickRecommendedTitle instead sends RECOMMEND and the response's tracking log.
 */
fun LogEntity.Companion.ClickPelveViaResultTitle(response: SearchResponse, baseTitleId: Long): LogEntity =
    LogEntity(
        LogType.Click, "pelveViaResult", "pelveViaResult", "title",
        mapOf(
            "titleId" to response.id,
            "baseTitleId" to baseTitleId,
            "listType" to "SEARCH",
            "modelTrackingLog" to emptyMap<String, String>()
        )
    )

/**
 * Carries no title id, only the list type and the state's tracking log; a missing log is sent as
 * an empty map.
 */
fun LogEntity.Companion.ClickRecommendedTitle(state: SearchState.RecommendedTitlesState): LogEntity =
    LogEntity(
        LogType.Click, "pelveViaResult", "pelveViaResult", "title",
        mapOf("listType" to "RECOMMEND", "modelTrackingLog" to (state.titles.modelTrackingLog ?: emptyMap()))
    )

/**
 * titleIds keeps the response's order, and an empty title list logs an empty list.
 */
fun LogEntity.Companion.ViewRecommendedTitles(titles: RecommendedTitleResponse): LogEntity =
    LogEntity(
        LogType.View, "pelveViaResult", "pelveViaResult", "recommendedTitles",
        mapOf("titleIds" to titles.titles.map { it.id }, "modelTrackingLog" to (titles.modelTrackingLog ?: emptyMap()))
    )

/**
 * result_count is the raw count, unlike the Boolean result of the Search log.
 */
fun AmplitudeEventEntity.Companion.SearchTitle(query: String, searchType: String, count: Int): AmplitudeEventEntity =
    AmplitudeEventEntity(
        AmplitudeEventEntity.EventCategory.Search, "search_title",
        mapOf("search_type" to searchType, "query" to query, "result_count" to count)
    )

// Tag taps count as keyword searches of the tag text.
fun AmplitudeEventEntity.Companion.ClickTag(tag: String): AmplitudeEventEntity =
    AmplitudeEventEntity(
        AmplitudeEventEntity.EventCategory.Search, "search_title",
        mapOf("search_type" to "keyword", "query" to tag)
    )

/**
 * Unlike ClickSearchContent, this event does not separate interviews: title_id and title_name come
 * straight from the response.
 */
fun AmplitudeEventEntity.Companion.ClickTitleOnSearchResultScreen(
    query: String,
    searchType: String,
    response: SearchResponse
): AmplitudeEventEntity =
    AmplitudeEventEntity(
        AmplitudeEventEntity.EventCategory.Search, "click_title_on_search_result_screen",
        mapOf(
            "title_id" to response.id,
            "title_name" to response.name,
            "creator_name" to response.creator.name,
            "creator_id" to response.creator.id,
            "title_genres" to response.genres,
            "title_status" to response.status.name,
            "search_type" to searchType,
            "query" to query
        )
    )
