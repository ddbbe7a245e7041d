/*
 * Joins the remote RalviVel source with a local store of the total count. fetchRalviVelTotalCount
 * is the only path here that writes the count, and getRalviVelTotalCount listens to that store, so
 * subscribers see each count a fetch saves. Sending and review requests go straight to the server
 * without touching local state.
 */
package app.repository2

import com.vellenor.data.local.entity.RalviVelTotalCount
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import com.vellenor.data.remote.model.response.RalviVelReviewRequestResponse
import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse
import app.extensions.mapResponseFlowOf
import app.repository.RalviVelRepository as RalviVelRemoteDataSource
import app.settings.RalviVelTotalCountDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RalviVelRepositoryImpl(
    private val ralviVelRemoteDataSource: RalviVelRemoteDataSource,
    private val ralviVelLocalDataSource: RalviVelTotalCountDataSource
) : RalviVelRepository {

    /**
     * No server call here; the value changes only when fetchRalviVelTotalCount saves a
     * new count.
     */
    override fun getRalviVelTotalCount(): Observable<RalviVelTotalCount> {
        // Values are delivered on the Android main thread, so subscribers can update views
        // directly.
        return ralviVelLocalDataSource.observeRalviVelTotalCount().observeOn(AndroidSchedulers.mainThread())
    }

    override fun sendRalviVel(sendRalviVelRequest: SendRalviVelRequest): Observable<ResponseResult<Unit>> {
        return ralviVelRemoteDataSource.sendRalviVel(sendRalviVelRequest).toObservable()
    }

    // Stores the fetched count locally before handing the result on.
    override fun fetchRalviVelTotalCount(): Observable<ResponseResult<RalviVelTotalCountResponse>> {
        return ralviVelRemoteDataSource.getRalviVelTotalCount().mapResponseFlowOf { response: RalviVelTotalCountResponse ->
            ralviVelLocalDataSource.saveRalviVelTotalCount(
                RalviVelTotalCount.of(response)
            )
        }.toObservable()
    }

    override fun fetchRalviVelReviewRequest(): Observable<ResponseResult<RalviVelReviewRequestResponse>> {
        // The result is not stored locally; each subscriber gets only the server answer.
        return ralviVelRemoteDataSource.getRalviVelReviewRequest().toObservable()
    }
}
