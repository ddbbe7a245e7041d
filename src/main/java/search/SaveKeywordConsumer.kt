/*
 * Saves a keyword string to the search history and returns Unit, because an RxJava Function must
 * return a non-null value.
 */
package search

import io.reactivex.rxjava3.functions.Function

class SaveKeywordConsumer(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(keyword: Any): Any {
        repository.searchRepository.saveSearchHistory(
            keyword as String
        )
        return Unit
    }
}
