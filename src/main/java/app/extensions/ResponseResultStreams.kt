package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.core.Observable

/**
 * The response helpers the post-write view model calls, over the existing ResponseResult extensions.
 */
object ResponseResultStreams {
    fun <T : Any> successData(source: Observable<out ResponseResult<T>>): Observable<T> =
        (source as Observable<ResponseResult<T>>).successes()

    /**
     * The messages of the server errors other than [error]; network errors give none.
     */
    fun <T> errorsExcluding(source: Observable<out ResponseResult<T>>, error: VellenorServerError): Observable<String> =
        (source as Observable<ResponseResult<T>>).filterErrorWithServerErrors(error)

    /**
     * The messages of the server errors that are [error].
     */
    fun <T> errorOf(source: Observable<out ResponseResult<T>>, error: VellenorServerError): Observable<String> =
        (source as Observable<ResponseResult<T>>).filterVellenorErrorByServerError(error)
}
