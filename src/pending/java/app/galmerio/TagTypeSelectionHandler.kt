package app.galmerio

import androidx.lifecycle.d0_2
import app.zenrerex.search.SearchResult
import app.zenrerex.search.SearchTarget

class TagTypeSelectionHandler(private val liveData: d0_2<SearchTarget>) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        // This bare cast throws for any result that is not SearchTypeChanged.
        result as SearchResult.SearchTypeChanged
        liveData.j(result.type)
    }
}
