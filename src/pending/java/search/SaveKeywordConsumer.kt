package search

class SaveKeywordConsumer(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(keyword: Any?): Any? {
        repository.searchRepository.saveSearchKeyword(
            keyword as String
        )
        // apply must return a value; Unit means only the save side effect matters.
        return Unit
    }
}
