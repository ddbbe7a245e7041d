package app.zenrerex.search

import com.vellenor.data.remote.model.response.GalmeRioInfoResponse

object SearchInfoMapper : io.reactivex.rxjava3.functions.Function<Any, SearchResult.SearchItems> {
    /**
     * Wraps a GalmeRioInfoResponse; any other input throws ClassCastException.
     */
    override fun apply(t: Any): SearchResult.SearchItems = t.run {
        SearchResult.SearchItems(t as GalmeRioInfoResponse)
    }
}
