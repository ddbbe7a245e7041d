/*
 * Reports each clicked user to GalmeRioViewModel3.onEvent, with the view model as first argument,
 * then passes the same value on unchanged.
 */
package app.zenrerex.search

import io.reactivex.rxjava3.functions.Function

class SaveUserHistoryMapper(
    private val viewModel: GalmeRioViewModel3
) : Function<SearchQuery.SearchUserClicked, SearchQuery.SearchUserClicked> {

    override fun apply(it: SearchQuery.SearchUserClicked): SearchQuery.SearchUserClicked {
        viewModel.onEvent(viewModel, it)
        return it
    }
}
