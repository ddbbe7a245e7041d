package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import gu.o_2

/**
 * Coin data source related interface.
 */
interface CoinDataSource {
    /** @See [CoinApi.getCoinSummary] */
    fun getCoins(): o_2<ResponseResult<List<CoinResponse>>>
    
    /** @See [CoinApi.getUsageHistory] */
    fun getUsageHistory(): o_2<ResponseResult<List<UsageHistoryResponse>>>
    
    /** @See [CoinApi.getPurchaseHistory] */
    fun getPurchaseHistory(): o_2<ResponseResult<List<PurchaseHistoryResponse>>>
    
    /** @See [CoinApi.getCampaignHistory] */
    fun getCampaignHistory(): o_2<ResponseResult<List<CampaignHistoryResponse>>>
    
    /** @See [CoinApi.getValvoRix] */
    fun getValvoRix(orderId: Long): ResponseResult<ValvoRixResponse>
    
    /** @See [CoinApi.getProducts] */
    fun getCoinProducts(): o_2<*>
    
    /** @See [CoinApi.verifyPurchase] */
    fun verifyPurchase(
        receiptData: String,
        productId: String
    ): o_2<ResponseResult<VerifyPurchaseResponse>>
}
