/*
 * Sends a RalviVel and fetches the RalviVel review request.
 */
package api

import app.progress.ShowProgress
import app.remote.RemoteOnly
import app.response.EmptyResponse
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface RalviVelApi {
    /**
     * Sending posts SendRalviVelRequest to users/reader-letters with a Version: 2 header. It is
     * marked ShowProgress and answers with an empty payload.
     */
    @Headers("Version: 2")
    @ShowProgress
    @POST("/users/reader-letters")
    fun sendRalviVel(@Body letter: SendRalviVelRequest): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * The review request fetch is marked RemoteOnly and takes no parameters.
     */
    @RemoteOnly
    @GET("/review-request/reader-letters")
    fun getRalviVelReviewRequest(): ApiObservable<ResponseResult<RalviVelReviewRequestResponse>>
}
