package app.galmerio

import androidx.lifecycle.LiveData
import app.zenrerex.search.SearchResult
import app.zenrerex.search.SearchTarget

class TagTypeSelectionHandler(private val liveData: LiveData<SearchTarget>) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        // This bare cast throws for any result that is not SearchTypeChanged.
        result as SearchResult.SearchTypeChanged
        liveData.j(result.type)
    }
}
