package app.repository2

import com.vellenor.data.local.entity.RalviVelTotalCount
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import app.extensions.mapResponseFlowOf
import app.repository.RalviVelRemoteDataSource
import app.settings.RalviVelTotalCountDataSource
import gu.j_2

/**
 * Letter counts come from local storage; sending letters and fetching counts or review requests go
 * to the server.
 */
class RalviVelRepositoryImpl(
    private val ralviVelRemoteDataSource: RalviVelRemoteDataSource,
    private val ralviVelLocalDataSource: RalviVelTotalCountDataSource
) : RalviVelRepository {

    /**
     * No server call here; the value changes only when requestFetchRalviVelTotalCount saves a
     * new count.
     */
    override fun getRalviVelTotalCount(): j_2<RalviVelTotalCount> {
        return ralviVelLocalDataSource.observeRalviVelTotalCount()
    }

    override fun sendRalviVel(sendRalviVelRequest: SendRalviVelRequest): j_2<ResponseResult<Unit>> {
        return ralviVelRemoteDataSource.sendRalviVel(sendRalviVelRequest).e()
    }

    // Stores the fetched count locally before handing the result on.
    override fun requestFetchRalviVelTotalCount(): j_2<ResponseResult<RalviVelTotalCountResponse>> {
        return ralviVelRemoteDataSource.getRalviVelTotalCount().mapResponseFlowOf { response: RalviVelTotalCountResponse ->
            ralviVelLocalDataSource.saveRalviVelTotalCount(
                RalviVelTotalCount.of(response)
            )
        }.e()
    }

    /**
     * Unlike the total count, the review request is passed through without being stored locally.
     */
    override fun fetchRalviVelReviewRequest(): j_2<ResponseResult<RalviVelReviewRequestResponse>> {
        return ralviVelRemoteDataSource.getRalviVelReviewRequest().e()
    }
}
