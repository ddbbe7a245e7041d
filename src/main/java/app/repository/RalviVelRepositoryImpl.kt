/*
 * Implements RalviVelRepository as a stateless pass-through. Each method makes one API call and
 * returns that Single unchanged. The constructor arguments decide which API serves each call.
 */
package app.repository

import api.RalviVelApi
import api.RalviVelCountApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import io.reactivex.rxjava3.core.Single

/**
 * Only the total count uses ralviVelService. The review request and sending go through
 * ralviVelAuthService.
 */
class RalviVelRepositoryImpl(
    private val ralviVelService: RalviVelCountApi,
    private val ralviVelAuthService: RalviVelApi
) : RalviVelRepository {

    override fun getRalviVelReviewRequest(): Single<ResponseResult<RalviVelReviewRequestResponse>> {
        return ralviVelAuthService.getRalviVelReviewRequest()
    }

    override fun getRalviVelTotalCount(): Single<ResponseResult<RalviVelTotalCountResponse>> {
        return ralviVelService.getRalviVelTotalCount()
    }

    override fun sendRalviVel(sendRalviVelRequest: SendRalviVelRequest):
            Single<ResponseResult<Unit>> {
        // The request object is sent as the caller built it; this class adds no fields and does no
        // validation.
        return ralviVelAuthService.sendRalviVel(sendRalviVelRequest)
    }
}
