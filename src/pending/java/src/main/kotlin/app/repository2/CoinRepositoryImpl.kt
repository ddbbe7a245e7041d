package app.repository2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import app.repository.CoinDataSource
import gu.j_2

/**
 * Every call forwards to the coin data source; nothing is cached locally.
 */
class CoinRepositoryImpl(private val coinRemoteDataSource: CoinDataSource) : CoinRepository {

    override fun fetchPurchaseHistory(): j_2<ResponseResult<List<PurchaseHistoryResponse>>> =
        coinRemoteDataSource.fetchPurchaseHistory().e()

    override fun fetchCoins(): j_2<ResponseResult<List<CoinResponse>>> =
        coinRemoteDataSource.fetchCoins().e()

    override fun verifyPurchase(purchaseToken: String, productId: String): j_2<ResponseResult<VerifyPurchaseResponse>> =
        coinRemoteDataSource.fetchVerifyPurchase(purchaseToken, productId).e()

    override fun fetchUsageHistory(): j_2<ResponseResult<List<UsageHistoryResponse>>> =
        coinRemoteDataSource.fetchUsageHistory().e()

    override fun fetchCampaignHistory(): j_2<ResponseResult<List<CampaignHistoryResponse>>> =
        coinRemoteDataSource.fetchCampaignHistory().e()

    /**
     * Unlike the other calls, the result is returned directly without e().
     */
    override fun getValvoRix(receiptId: Long): ResponseResult<ValvoRixResponse> =
        coinRemoteDataSource.getValvoRix(receiptId)

    override fun fetchCoinByType(): j_2<*> =
        coinRemoteDataSource.fetchCoinProducts().e()
}
