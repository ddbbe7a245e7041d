/*
 * Inserts the history of each SearchHistoryAction into the view model's repository as an
 * integrated search history entry.
 */
package app.zenrerex.search

import io.reactivex.rxjava3.functions.Consumer
class PostTagSearchConsumer(
    private val viewModel: GalmeRioViewModel2
) : Consumer<SearchAction.SearchHistoryAction> {

    override fun accept(it: SearchAction.SearchHistoryAction) {
        viewModel.postTagRepository.insertIntegratedSearchHistory(it.history)
    }
}
