/*
 * Fetches the home sections as a list, passing focusOption as a query parameter.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.HomeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {
    @GET("/front/home")
    fun getHome(
        @Query("focusOption") focusOption: String
    ): ApiObservable<ResponseResult<List<HomeResponse>>>
}
