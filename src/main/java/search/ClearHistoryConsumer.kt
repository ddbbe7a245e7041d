/*
 * Clears the stored search history through the repository for each value received; the value
 * itself is ignored.
 */
package search

import io.reactivex.rxjava3.functions.Consumer

class ClearHistoryConsumer(
    private val repository: SearchViewModel2
) : Consumer<Any> {
    override fun accept(t: Any) {
        repository.searchRepository.clearSearchHistory()
    }
}
