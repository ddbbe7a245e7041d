/*
 * Declares three RalviVel calls: reading a review request, reading a total count, and sending a
 * SendRalviVelRequest, whose success carries Unit as its payload type.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import io.reactivex.rxjava3.core.Single

interface RalviVelRepository {
    fun getRalviVelReviewRequest(): Single<ResponseResult<RalviVelReviewRequestResponse>>
    fun getRalviVelTotalCount(): Single<ResponseResult<RalviVelTotalCountResponse>>
    fun sendRalviVel(sendRalviVelRequest: SendRalviVelRequest): Single<ResponseResult<Unit>>
}
