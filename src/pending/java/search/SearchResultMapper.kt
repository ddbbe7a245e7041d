package search

class SearchResultMapper(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(pair: Any?): Any? {
        pair as Pair<List<CreatorListDto>, String>
        // Same builder as SearchResultFilter, but it passes true and keeps every item.
        return repository.buildSearchItems(pair.first, pair.second, true)
    }
}
