package coin2

import io.reactivex.rxjava3.functions.Function

class CoinFetchMapper(val coinViewModel: CoinViewModel2) : Function<Any?, Any?> {
    /**
     * Ignores the trigger item and returns the repository's coin fetch.
     */
    override fun apply(t: Any?): Any = coinViewModel.coinRepository.fetchCoins()
}
