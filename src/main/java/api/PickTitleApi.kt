/*
 * Declares Retrofit calls that fetch one pick title by id, fetch a paged list of them, and add a
 * title by id, each emitting one parsed result through a Single.
 */
package api

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PickTitleDetailResponse
import com.vellenor.data.remote.model.response.PickTitleResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PickTitleApi {
    @GET("/users/picks/titles/{titleId}")
    fun getPickTitle(
        @Path("titleId") titleId: Long
    ): Single<ResponseResult<PickTitleResponse>>


    /**
     * Sends a static Version header of 2, and the paged list uses a different response type from
     * the single-title fetch.
     */
    @GET("/users/picks/titles")
    @Headers("Version: 2")
    fun getPickTitles(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<ResponseResult<PickTitleDetailResponse>>


    /**
     * Uses the same path as getPickTitle and is told apart from it only by the POST method.
     */
    @POST("/users/picks/titles/{titleId}")
    fun addPickTitle(
        @Path("titleId") titleId: Long
    ): Single<ResponseResult<PickTitleResponse>>
}
