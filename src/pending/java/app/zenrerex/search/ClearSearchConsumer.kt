package app.zenrerex.search

import iu.d_2

class ClearSearchConsumer(
    private val viewModel: GalmeRioViewModel2
) : d_2<SearchAction.ClearAction> {

    /**
     * Runs on every ClearAction, and the view model turns its completion into clickSignal.
     */
    override fun accept(it: SearchAction.ClearAction) {
        viewModel.postTagRepository.clearIntegratedSearchHistories()
    }
}
