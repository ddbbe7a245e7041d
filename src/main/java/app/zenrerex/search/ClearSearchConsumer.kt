/*
 * Clears all integrated search histories through the view model's repository each time a
 * ClearAction reaches this consumer.
 */
package app.zenrerex.search

import io.reactivex.rxjava3.functions.Consumer
class ClearSearchConsumer(
    private val viewModel: GalmeRioViewModel2
) : Consumer<SearchAction.ClearAction> {

    override fun accept(it: SearchAction.ClearAction) {
        viewModel.postTagRepository.clearIntegratedSearchHistories()
    }
}
