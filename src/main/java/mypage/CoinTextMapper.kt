/*
 * Turns a coin lookup result into display text. A success whose COIN entry has a positive count
 * yields the owned-coin label followed by the compactly formatted count. A success with no
 * positive count yields the zero-coin message, and any non-success result yields an empty string.
 */
package mypage

import app.extensions.TextFormatter
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse
import io.reactivex.rxjava3.functions.Function

class CoinTextMapper(private val viewModel: MyPageViewModel2) :
    Function<ResponseResult<List<CoinResponse>>, String> {
    override fun apply(it: ResponseResult<List<CoinResponse>>): String {
        return when (it) {
            is ResponseResult.Success -> {
                // A missing COIN entry becomes -1, so it falls into the zero-coin branch just as a
                // count of 0 does.
                val coin = it.data.find { coin -> coin.coinType == "COIN" }?.count ?: -1
                if (coin > 0) {
                    "${
                        viewModel.resourcesProvider.getString(R.string.own_coin)
                    } ${
                        TextFormatter.formatCompact(coin.toLong())
                    }"
                } else {
                    viewModel.resourcesProvider.getString(R.string.coin_zero)
                }
            }

            else -> {
                ""
            }
        }
    }
}
