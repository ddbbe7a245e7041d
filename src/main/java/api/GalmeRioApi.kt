/*
 * Declares one Retrofit GET that searches with a query string and a search type, both sent as URL
 * query parameters, and emits one parsed result.
 */
package api

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GalmeRioApi {
    @GET("/tagtalks/search")
    fun searchTagTalks(
        @Query("q") query: String,
        @Query("type") searchType: String
    ): Single<ResponseResult<GalmeRioInfoResponse>>
}
