/*
 * Declares coin endpoints for purchase verification, the product list, the balance summary, three
 * history lists and a per-purchase card receipt.
 */
package api

import app.progress.ShowProgress
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.VerifyPurchaseRequest
import com.vellenor.data.remote.model.response.CampaignHistoryResponse
import com.vellenor.data.remote.model.response.ValvoRixResponse
import com.vellenor.data.remote.model.response.CoinResponse
import com.vellenor.data.remote.model.response.ProductResponse
import com.vellenor.data.remote.model.response.PurchaseHistoryResponse
import com.vellenor.data.remote.model.response.UsageHistoryResponse
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All calls return ApiObservable except getValvoRix, which returns ResponseResult directly.
 */
interface CoinApi {

    /**
     * Only verification is marked ShowProgress; the other coin calls are not.
     */
    @ShowProgress
    @POST("/coins/verify-purchase")
    fun verifyPurchase(
        @Body params: VerifyPurchaseRequest,
    ): ApiObservable<ResponseResult<VerifyPurchaseResponse>>

    /**
     * The store=GOOGLE query is fixed in the path and Retrofit appends coinType after it, so
     * coinType=X gives ?store=GOOGLE&coinType=X.
     */
    @GET("/coins/products?store=GOOGLE")
    fun getProducts(
        @Query("coinType") coinType: String
    ): ApiObservable<ResponseResult<List<ProductResponse>>>

    @GET("/users/coins/summary")
    fun getCoinSummary(): ApiObservable<ResponseResult<List<CoinResponse>>>

    /**
     * The three history calls take no parameters, so they send no paging or filtering.
     */
    @GET("/coins/usage-history")
    fun getUsageHistory(
    ): ApiObservable<ResponseResult<List<UsageHistoryResponse>>>

    @GET("/coins/campaign-history")
    fun getCampaignHistory(
    ): ApiObservable<ResponseResult<List<CampaignHistoryResponse>>>

    @GET("/coins/purchase-history")
    fun getPurchaseHistory(
    ): ApiObservable<ResponseResult<List<PurchaseHistoryResponse>>>

    /**
     * The coinPurchaseId is placed into the path, and the result is a bare ResponseResult, so
     * callers get no ApiObservable wrapper here.
     */
    @GET("/coins/{coinPurchaseId}/card-receipt")
    fun getValvoRix(
        @Path("coinPurchaseId") coinPurchaseId: Long,
    ): ResponseResult<ValvoRixResponse>

}
