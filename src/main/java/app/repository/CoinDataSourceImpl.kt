/*
 * Implements CoinDataSource by forwarding each call to CoinApi, with at most a request object
 * built from the arguments. Most methods hand back a Single for the caller to subscribe.
 * getValvoRix instead returns a finished ResponseResult, so its work completes before it returns.
 */
package app.repository

import api.CoinApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.VerifyPurchaseRequest
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import io.reactivex.rxjava3.core.Single

/**
 * Coin data source implementation.
 */
class CoinDataSourceImpl(
    private val coinAuthService: CoinApi,
) : CoinDataSource {
    /**
     * Asks for products with the fixed category "COIN". The return type is Single<*>, so callers
     * must cast the emitted value before using it.
     */
    override fun getCoinProducts(): Single<*> =
        coinAuthService.getProducts("COIN")
    
    /**
     * The summary comes back as a list of CoinResponse, not as a single value.
     */
    override fun getCoins(): Single<ResponseResult<List<CoinResponse>>> = coinAuthService.getCoinSummary()
    
    override fun getUsageHistory(): Single<ResponseResult<List<UsageHistoryResponse>>> =
        coinAuthService.getUsageHistory()
    
    override fun getPurchaseHistory(): Single<ResponseResult<List<PurchaseHistoryResponse>>> =
        coinAuthService.getPurchaseHistory()
    
    override fun getCampaignHistory(): Single<ResponseResult<List<CampaignHistoryResponse>>> =
        coinAuthService.getCampaignHistory()
    
    /**
     * Unlike the other methods, this returns ResponseResult directly rather than wrapped in Single.
     */
    override fun getValvoRix(orderId: Long): ResponseResult<ValvoRixResponse> =
        coinAuthService.getValvoRix(orderId)
    
    /**
     * Wraps receiptData and productId into one request; both are Strings, so passing them in the
     * wrong order still compiles.
     */
    override fun verifyPurchase(
        receiptData: String,
        productId: String
    ): Single<ResponseResult<VerifyPurchaseResponse>> =
        coinAuthService.verifyPurchase(VerifyPurchaseRequest(receiptData, productId))
}
