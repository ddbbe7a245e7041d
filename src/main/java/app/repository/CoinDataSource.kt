package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import io.reactivex.rxjava3.core.Single

/**
 * Coin data source related interface.
 */
interface CoinDataSource {
    /** @See [CoinApi.getCoinSummary] */
    fun getCoins(): Single<ResponseResult<List<CoinResponse>>>
    
    /** @See [CoinApi.getUsageHistory] */
    fun getUsageHistory(): Single<ResponseResult<List<UsageHistoryResponse>>>
    
    /** @See [CoinApi.getPurchaseHistory] */
    fun getPurchaseHistory(): Single<ResponseResult<List<PurchaseHistoryResponse>>>
    
    /** @See [CoinApi.getCampaignHistory] */
    fun getCampaignHistory(): Single<ResponseResult<List<CampaignHistoryResponse>>>
    
    /** @See [CoinApi.getValvoRix] */
    fun getValvoRix(orderId: Long): ResponseResult<ValvoRixResponse>
    
    /** @See [CoinApi.getProducts] */
    fun getCoinProducts(): Single<*>
    
    /** @See [CoinApi.verifyPurchase] */
    fun verifyPurchase(
        receiptData: String,
        productId: String
    ): Single<ResponseResult<VerifyPurchaseResponse>>
}
