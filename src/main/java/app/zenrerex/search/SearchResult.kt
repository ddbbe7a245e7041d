/*
 * Sealed result type: either a change of SearchTarget or a response item wrapped as SearchItems.
 */
package app.zenrerex.search

import com.vellenor.data.remote.model.response.GalmeRioInfoResponse

sealed class SearchResult {

    data class SearchTypeChanged(
        val type: SearchTarget
    ) : SearchResult()

    data class SearchItems(
        val item: GalmeRioInfoResponse
    ) : SearchResult()
}
