/*
 * Waits for the first upstream value, then fetches genre search tags through the use case's search
 * repository and stops collecting.
 */
package app.titlelist.flow

import app.extensions.handleResponse
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.local.entity.TitleList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class GenreItemsCollector(
    private val scope: CoroutineScope,
    private val upstream: Flow<*>,
    private val useCase: TitleListTitleUseCaseImpl,
) {
    fun start(): Job {
        // This separate parent Job lets the collect block cancel its own coroutine from inside.
        val job = Job()
        return scope.launch(job) {
            upstream.collect {
                // Every upstream value must be a TitleList.Type.Close, and anything else throws
                // ClassCastException here.
                it as TitleList.Type.Close
                useCase.searchRepository
                    .searchTags(SearchTag.Type.Genre)
                    .handleResponse(null, GenreTagsLambda(useCase))
                // only the first value is handled, then collection stops
                job.cancel()
            }
        }
    }
}
