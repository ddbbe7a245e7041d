package search

import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.response.SearchResponse

/**
 * Rows of the search list.
 */
sealed class SearchListItem {
    /** A spacer of [height] px filled with [color]. */
    data class Space(val height: Int, val color: Int) : SearchListItem()

    /** A section header: the [title] string resource and its count label. */
    data class Header(val countLabel: String, val title: Int, val topPadding: Float) : SearchListItem()

    sealed class Result : SearchListItem() {
        abstract val keyword: String
        abstract val response: SearchResponse

        data class Title(
            override val keyword: String,
            override val response: SearchResponse,
            val highlightKeyword: Boolean
        ) : Result()

        data class Interview(override val keyword: String, override val response: SearchResponse) : Result()
    }

    class SearchHistoryHeaderItem : SearchListItem()
    data class SearchHistoryListItem(val history: SearchHistory) : SearchListItem()

    /** Marks a search that found nothing. */
    data class EmptySearchListItem(val id: Int) : SearchListItem()

    data class Tags(val tags: List<SearchTag>) : SearchListItem()
    data class History(val history: SearchHistory) : SearchListItem()
}
