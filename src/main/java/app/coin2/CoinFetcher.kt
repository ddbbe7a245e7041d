package app.coin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse

class CoinFetcher(
    val viewModel: CoinPurchaseViewModel,
) : iu.i_2<Any, gu.j_2<ResponseResult<List<CoinResponse>>>> {
    /**
     * The trigger value is ignored. Each screen open or verified purchase refetches all coin
     * entries.
     */
    override fun apply(t: Any): gu.j_2<ResponseResult<List<CoinResponse>>> {
        return viewModel.coinRepository.fetchCoins()
    }
}
