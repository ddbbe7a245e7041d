/*
 * Defines server calls for the coin store: product lists, purchase verification by token and
 * product id, and the purchase, usage and campaign histories, each wrapped in ResponseResult.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Server calls for coins, purchases and histories; getValvoRix alone returns its result
 * directly rather than as a stream.
 */
interface CoinRepository {
    fun fetchPurchaseHistory(): Observable<ResponseResult<List<PurchaseHistoryResponse>>>
    fun fetchCoins(): Observable<ResponseResult<List<CoinResponse>>>
    fun verifyPurchase(purchaseToken: String, productId: String): Observable<ResponseResult<VerifyPurchaseResponse>>
    fun fetchUsageHistory(): Observable<ResponseResult<List<UsageHistoryResponse>>>
    fun fetchCampaignHistory(): Observable<ResponseResult<List<CampaignHistoryResponse>>>
    fun getValvoRix(receiptId: Long): ResponseResult<ValvoRixResponse>
    /**
     * The element type is left open as a wildcard, so callers must cast whatever it emits.
     */
    fun fetchCoinByType(): Observable<*>
}
