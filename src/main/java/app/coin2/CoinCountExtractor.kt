/*
 * Turns a coin fetch result into one balance. On success it takes the count of the first entry
 * whose coin type is COIN, and any other result gives 0.
 */
package app.coin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse

object CoinCountExtractor : io.reactivex.rxjava3.functions.Function<ResponseResult<List<CoinResponse>>, Int> {
    override fun apply(t: ResponseResult<List<CoinResponse>>): Int {
        return when (t) {
            is ResponseResult.Success -> {
                val first = t.data.find { it.coinType == "COIN" }
                if (first != null) {
                    first.count
                } else {
                    // A successful response with no COIN entry also counts as 0.
                    0
                }
            }

            else -> 0
        }
    }
}
