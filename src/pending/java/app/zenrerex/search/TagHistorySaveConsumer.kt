package app.zenrerex.search

import iu.i_2

class TagHistorySaveConsumer(
    private val viewModel: GalmeRioViewModel2
) : i_2<String, Unit> {

    /**
     * Calls saveIntegratedSearch for each keyword and emits Unit so the call acts as a signal.
     */
    override fun apply(it: String): Unit {
        viewModel.postTagRepository.saveIntegratedSearch(it)
        return Unit
    }
}
