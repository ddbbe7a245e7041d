package search

import app.nav.Route

class SearchResultFilter(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(pair: Any?): Any? {
        // The cast checks only that the input is a Pair; element types are not checked here.
        pair as Pair<List<CreatorListDto>, Route.PelveViaResult>
        val items = repository.buildSearchItems(pair.first, pair.second.name, false)
        // Keeps only the highlighted result items; every other item type built for the route name
        // is dropped.
        return items.filterIsInstance<SearchListItem.SearchResultItem.HighlightedSearchResultItem>()
    }
}
