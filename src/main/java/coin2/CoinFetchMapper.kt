/*
 * Maps each emission to a new coin fetch from the view model's repository and ignores the event
 * itself.
 */
package coin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CoinFetchMapper(val coinViewModel: CoinViewModel2) : Function<Any, Observable<ResponseResult<List<CoinResponse>>>> {
    override fun apply(t: Any): Observable<ResponseResult<List<CoinResponse>>> = coinViewModel.coinRepository.fetchCoins()
}
