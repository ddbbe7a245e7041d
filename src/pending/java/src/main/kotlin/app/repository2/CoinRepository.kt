package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import gu.j_2

/**
 * Server calls for coins, purchases and histories; getValvoRix alone returns its result
 * directly rather than as a stream.
 */
interface CoinRepository {
    fun fetchPurchaseHistory(): j_2<ResponseResult<List<PurchaseHistoryResponse>>>
    fun fetchCoins(): j_2<ResponseResult<List<CoinResponse>>>
    fun verifyPurchase(purchaseToken: String, productId: String): j_2<ResponseResult<VerifyPurchaseResponse>>
    fun fetchUsageHistory(): j_2<ResponseResult<List<UsageHistoryResponse>>>
    fun fetchCampaignHistory(): j_2<ResponseResult<List<CampaignHistoryResponse>>>
    fun getValvoRix(receiptId: Long): ResponseResult<ValvoRixResponse>
    /**
     * The element type of this stream is left open.
     */
    fun fetchCoinByType(): j_2<*>
}
