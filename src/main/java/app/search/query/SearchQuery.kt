package app.search.query

/**
 * What a search screen searches for.
 */
sealed class SearchQuery {
    /** The titles of the creator named [name]. */
    data class Creator(val name: String) : SearchQuery()
}
