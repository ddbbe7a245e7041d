/*
 * Publishes the target type from a SearchResult.SearchTypeChanged to the LiveData; the cast throws
 * for any other result type.
 */
package app.galmerio

import androidx.lifecycle.MutableLiveData
import app.zenrerex.search.SearchResult
import app.zenrerex.search.SearchTarget

class TagTypeSelectionHandler(private val liveData: MutableLiveData<SearchTarget>) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        result as SearchResult.SearchTypeChanged
        liveData.value = result.type
    }
}
