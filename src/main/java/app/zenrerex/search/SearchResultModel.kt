/*
 * Holds one of three result forms: popular post tags, history list items, or a keyword for an
 * integrated search.
 */
package app.zenrerex.search

import com.vellenor.data.remote.model.response.PostTagResponse

sealed class SearchResultModel {

    data class PopularPostTag(val postTags: List<PostTagResponse>) : SearchResultModel()

    data class SearchHistory(val histories: List<SearchListItem>) : SearchResultModel()

    data class IntegratedSearch(val keyword: String): SearchResultModel()
}
