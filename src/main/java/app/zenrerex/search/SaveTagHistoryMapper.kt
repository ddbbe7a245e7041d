/*
 * Reports each clicked post tag to GalmeRioViewModel3.onEvent, passing the view model itself, then
 * returns the same tag unchanged for downstream operators.
 */
package app.zenrerex.search

import io.reactivex.rxjava3.functions.Function

class SaveTagHistoryMapper(
    private val viewModel: GalmeRioViewModel3
) : Function<SearchQuery.SearchPostTagClicked, SearchQuery.SearchPostTagClicked> {

    override fun apply(it: SearchQuery.SearchPostTagClicked): SearchQuery.SearchPostTagClicked {
        viewModel.onEvent(viewModel, it)
        return it
    }
}
