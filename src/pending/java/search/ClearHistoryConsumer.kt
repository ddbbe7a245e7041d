package search

class ClearHistoryConsumer(
    private val repository: SearchViewModel2
) : iu.d_2<Any?> {
    /**
     * The emitted value is ignored; every emission clears the search history.
     */
    override fun accept(t: Any?) {
        repository.searchRepository.clearSearchHistory()
    }
}
