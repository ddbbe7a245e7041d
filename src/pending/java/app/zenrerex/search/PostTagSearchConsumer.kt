package app.zenrerex.search

import iu.d_2

class PostTagSearchConsumer(
    private val viewModel: GalmeRioViewModel2
) : d_2<SearchAction.SearchHistoryAction> {

    /**
     * Stores the action's history entry as given, with no duplicate check made here.
     */
    override fun accept(it: SearchAction.SearchHistoryAction) {
        viewModel.postTagRepository.insertIntegratedSearchHistory(it.history)
    }
}
