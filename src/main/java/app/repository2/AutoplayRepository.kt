package app.repository2

import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.core.Observable

/**
 * setStatus takes a VideoAutoplayStatus, but getStatus returns an Observable.
 */
interface AutoplayRepository {
    fun setStatus(status: VideoAutoplayStatus)
    fun getStatus(): Observable<VideoAutoplayStatus>
}
