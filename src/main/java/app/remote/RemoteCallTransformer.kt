/*
 * Wraps a remote call's Single so its outcome is reported to a shared ScreenViewModel channel
 * without changing the result. On success it emits Succeed with the url and the elapsed
 * milliseconds. On error, handleError uses the call's annotations and the exception type to decide
 * whether to emit ShowNetworkError, then always emits one Failure state. Errors still reach
 * downstream subscribers, because doOnError only observes them. Instances come from the assisted
 * Factory, which supplies the per-call annotations, url and tag.
 */
package app.remote

import app.nav.ScreenViewModel
import app.extensions.toErrorResult
import com.vellenor.data.remote.model.HttpUnsuccessfulCause
import com.vellenor.data.remote.model.RemoteCallState
import com.vellenor.data.remote.model.ResponseResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException
import java.io.IOException

class RemoteCallTransformer<T : Any> @AssistedInject constructor(
    @Assisted val annotations: Array<Annotation>,
    @Assisted val url: String,
    @Assisted val tag: String?,
    val globalChannel: ScreenViewModel,
    val networkErrorPolicy: NetworkErrorPolicy,
) : SingleTransformer<T, T> {

    @AssistedFactory
    interface Factory {
        /**
         * Per-call values come in here, while globalChannel and networkErrorPolicy are supplied by
         * injection.
         */
        fun <T : Any> create(annotations: Array<Annotation>, url: String, tag: String?): RemoteCallTransformer<T>
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        val now = System.currentTimeMillis()
        // Report the call duration on success, then route any failure to handleError.
        val withSuccess = upstream.doOnSuccess(Consumer<T> {
            // Measured from when apply ran, e.g. now 1000 and success at 1250 gives took 250 ms.
            val took = System.currentTimeMillis() - now
            globalChannel.emitRemoteCallState(RemoteCallState.Succeed(url, took))
        })
        return withSuccess.doOnError(Consumer<Throwable> { handleError(it) })
    }

    fun handleError(e: Throwable) {
        var shouldShowNetworkError = false
        // Branch order matters: IgnoreServerError wins over ExpectedServerError, and either
        // annotation skips the IOException check. An annotated call therefore shows no network
        // error on a plain IOException unless the expected code matches.
        when {
            // Silenced calls never show the network error.
            annotations.any { it is IgnoreServerError } -> { }
            annotations.any { it is ExpectedServerError } -> {
                // If several ExpectedServerError annotations are present, find takes the first
                // one.
                val expectedServerError = annotations.find { it is ExpectedServerError } as? ExpectedServerError
                if (expectedServerError != null) {
                    val expectedError = expectedServerError.error
                    val error = (toErrorResult(e) as? ResponseResult.Error.VellenorError)?.vellenorErrorResponse
                    // Shows the error only when the server code equals the annotated one; a
                    // non-VellenorError result gives null and never matches.
                    if (error?.code == expectedError) {
                        shouldShowNetworkError = true
                    }
                }
            }
            e is IOException -> {
                shouldShowNetworkError = true
            }
        }
        // ShowNetworkError is emitted before the Failure state below.
        if (shouldShowNetworkError) {
            globalChannel.emitRemoteCallState(RemoteCallState.ShowNetworkError())
        }
        // A null tag becomes an empty string in the cause.
        val cause = HttpUnsuccessfulCause(url, tag.orEmpty(), e)
        // This classification ignores the annotations, and every error yields exactly one Failure:
        // a retrofit HttpException gives ByServer, an IOException gives ByNetwork, and anything
        // else gives ByNonTransient.
        when (e) {
            is HttpException ->
                globalChannel.emitRemoteCallState(RemoteCallState.Failure.ByServer(cause))
            is IOException ->
                globalChannel.emitRemoteCallState(RemoteCallState.Failure.ByNetwork(cause))
            else ->
                globalChannel.emitRemoteCallState(RemoteCallState.Failure.ByNonTransient(cause))
        }
    }
}
