/*
 * Ignores its input and turns any trigger into a fresh coin fetch from the view model's
 * repository, so each upstream emission starts its own request.
 */
package app.coin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse

class CoinFetcher(
    val viewModel: CoinPurchaseViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<ResponseResult<List<CoinResponse>>>> {
    override fun apply(t: Any): io.reactivex.rxjava3.core.Observable<ResponseResult<List<CoinResponse>>> {
        return viewModel.coinRepository.fetchCoins()
    }
}
