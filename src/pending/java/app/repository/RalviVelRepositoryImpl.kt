package app.repository

import api.RalviVelApi
import api.RalviVelCountApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import gu.o_2
import gv.n_2

/**
 * Only the total count uses ralviVelService. The review request and sending go through
 * ralviVelAuthService.
 */
class RalviVelRepositoryImpl(
    private val ralviVelService: RalviVelCountApi,
    private val ralviVelAuthService: RalviVelApi
) : RalviVelRepository {

    override fun getRalviVelReviewRequest(): o_2<ResponseResult<RalviVelReviewRequestResponse>> {
        return ralviVelAuthService.getRalviVelReviewRequest()
    }

    override fun getRalviVelTotalCount(): o_2<ResponseResult<RalviVelTotalCountResponse>> {
        return ralviVelService.getRalviVelTotalCount()
    }

    override fun sendRalviVel(sendRalviVelRequest: SendRalviVelRequest):
            o_2<ResponseResult<n_2>> {
        // The request object is forwarded exactly as given.
        return ralviVelAuthService.sendRalviVel(sendRalviVelRequest)
    }
}
