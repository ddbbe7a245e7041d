/*
 * Fetches the RalviVel total count with a parameterless GET under the main path.
 */
package api

import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import retrofit2.http.GET

interface RalviVelCountApi {
    @GET("/main/reader-letters/total-count")
    fun getRalviVelTotalCount(): ApiObservable<ResponseResult<RalviVelTotalCountResponse>>
}
