/*
 * Declares the RalviVel operations, each exposed as an RxJava Observable. These are sending one,
 * reading its total count as a local entity, and fetching the total count and the review request
 * from remote as ResponseResult values.
 */
package app.repository2

import com.vellenor.data.local.entity.RalviVelTotalCount
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import io.reactivex.rxjava3.core.Observable

interface RalviVelRepository {

    /**
     * Emits the RalviVelTotalCount entity. fetchRalviVelTotalCount returns the remote
     * response wrapped in ResponseResult instead.
     */
    fun getRalviVelTotalCount(): Observable<RalviVelTotalCount>

    fun sendRalviVel(request: SendRalviVelRequest): Observable<ResponseResult<Unit>>

    fun fetchRalviVelTotalCount(): Observable<ResponseResult<RalviVelTotalCountResponse>>

    fun fetchRalviVelReviewRequest(): Observable<ResponseResult<RalviVelReviewRequestResponse>>
}
