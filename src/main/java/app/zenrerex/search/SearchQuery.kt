/*
 * Sealed set of search requests and clicks: a clicked user carries username, nickname and official
 * flag, a clicked tag carries its name, and both keyword searches carry a SearchTarget.
 */
package app.zenrerex.search

sealed class SearchQuery {
    data class SearchUserClicked(
        val username: String,
        val nickname: String,
        val official: Boolean
    ) : SearchQuery()

    data class SearchByType(
        val keyword: String,
        val type: SearchTarget
    ) : SearchQuery()

    data class SearchByKeyword(
        val keyword: String,
        val type: SearchTarget
    ) : SearchQuery()

    data class SearchPostTagClicked(
        val tagName: String
    ) : SearchQuery()
}
