/*
 * Reads the coin count out of a coin fetch result for CoinMapper.
 */
package coin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse
import io.reactivex.rxjava3.functions.Function

// Count of the "COIN" entry on success, 0 otherwise
internal object CoinCountExtractor : Function<Any, Any> {
    /**
     * A success with no COIN entry also gives 0, and when there are duplicates only the first COIN
     * entry counts.
     */
    override fun apply(t: Any): Any = when (val result = t as ResponseResult<*>) {
        is ResponseResult.Success<*> -> (result.data as Iterable<CoinResponse>).firstOrNull { it.coinType == "COIN" }?.count ?: 0
        else -> 0
    }
}
