/*
 * A thin adapter over CoinDataSource: each stream method turns the data source's result into an
 * Observable with toObservable and adds no mapping, caching or thread switch.
 */
package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import app.repository.CoinDataSource
import io.reactivex.rxjava3.core.Observable

class CoinRepositoryImpl(private val coinRemoteDataSource: CoinDataSource) : CoinRepository {

    override fun fetchPurchaseHistory(): Observable<ResponseResult<List<PurchaseHistoryResponse>>> =
        coinRemoteDataSource.getPurchaseHistory().toObservable()

    override fun fetchCoins(): Observable<ResponseResult<List<CoinResponse>>> =
        coinRemoteDataSource.getCoins().toObservable()

    override fun verifyPurchase(purchaseToken: String, productId: String): Observable<ResponseResult<VerifyPurchaseResponse>> =
        coinRemoteDataSource.verifyPurchase(purchaseToken, productId).toObservable()

    override fun fetchUsageHistory(): Observable<ResponseResult<List<UsageHistoryResponse>>> =
        coinRemoteDataSource.getUsageHistory().toObservable()

    override fun fetchCampaignHistory(): Observable<ResponseResult<List<CampaignHistoryResponse>>> =
        coinRemoteDataSource.getCampaignHistory().toObservable()

    /**
     * Passed through unchanged; the call runs on the caller's thread and returns once the data
     * source has produced its result.
     */
    override fun getValvoRix(receiptId: Long): ResponseResult<ValvoRixResponse> =
        coinRemoteDataSource.getValvoRix(receiptId)

    /**
     * Calls getCoinProducts, so the wildcard type is whatever that source emits.
     */
    override fun fetchCoinByType(): Observable<*> =
        coinRemoteDataSource.getCoinProducts().toObservable()
}
