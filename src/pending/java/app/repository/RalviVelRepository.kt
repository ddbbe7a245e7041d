package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import gu.o_2
import gv.n_2

interface RalviVelRepository {
    fun getRalviVelReviewRequest(): o_2<ResponseResult<RalviVelReviewRequestResponse>>
    fun getRalviVelTotalCount(): o_2<ResponseResult<RalviVelTotalCountResponse>>
    /**
     * The caller builds the whole request; this layer adds nothing to it.
     */
    fun sendRalviVel(sendRalviVelRequest: SendRalviVelRequest): o_2<ResponseResult<n_2>>
}
