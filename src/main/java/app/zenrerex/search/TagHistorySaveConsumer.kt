/*
 * Saves each keyword through the repository's saveIntegratedSearch and returns Unit, so it can
 * serve as a map step.
 */
package app.zenrerex.search

import io.reactivex.rxjava3.functions.Function
class TagHistorySaveConsumer(
    private val viewModel: GalmeRioViewModel2
) : Function<String, Unit> {

    override fun apply(it: String): Unit {
        viewModel.postTagRepository.saveIntegratedSearch(it)
        return Unit
    }
}
