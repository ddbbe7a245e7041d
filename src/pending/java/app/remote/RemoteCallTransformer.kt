package app.remote

import app.nav.ScreenViewModel
import app.extensions.toErrorResult
import com.vellenor.data.remote.model.HttpUnsuccessfulCause
import com.vellenor.data.remote.model.RemoteCallState
import com.vellenor.data.remote.model.ResponseResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gu.o_2
import gu.s_2
import gu.t_2
import iu.d_2
import retrofit2.HttpException
import java.io.IOException

/**
 * Per-call values come from the assisted factory; globalChannel and networkErrorPolicy are
 * injected.
 */
class RemoteCallTransformer<T> @AssistedInject constructor(
    @Assisted val annotations: Array<Annotation>,
    @Assisted val url: String,
    @Assisted val tag: String?,
    val globalChannel: ScreenViewModel,
    val networkErrorPolicy: NetworkErrorPolicy,
) : t_2<T, T> {

    @AssistedFactory
    interface Factory {
        fun <T> create(annotations: Array<Annotation>, url: String, tag: String?): RemoteCallTransformer<T>
    }

    override fun a(upstream: o_2<T>): s_2<T> {
        val now = System.currentTimeMillis()
        // Report the call duration on success, then route any failure to handleError.
        val withSuccess = su.e_2(upstream, d_2<T> {
            // Measured from when a ran, e.g. now 1000 and success at 1250 gives took 250 ms.
            val took = System.currentTimeMillis() - now
            globalChannel.emitRemoteCallState(RemoteCallState.Succeed(url, took))
        })
        return su.c_2(withSuccess, d_2<Throwable> { handleError(it) })
    }

    fun handleError(e: Throwable) {
        var shouldShowNetworkError = false
        // Only the first matching branch runs: SilentError beats ExpectedServerError, and either
        // annotation stops an IOException from showing the error.
        when {
            // Silenced calls never show the network error.
            annotations.any { it is SilentError } -> { }
            annotations.any { it is ExpectedServerError } -> {
                val expectedServerError = annotations.find { it is ExpectedServerError } as? ExpectedServerError
                if (expectedServerError != null) {
                    val expectedError = expectedServerError.error
                    val error = (e.toErrorResult() as? ResponseResult.Error.VellenorError)?.vellenorErrorResponse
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
        if (shouldShowNetworkError) {
            globalChannel.emitRemoteCallState(RemoteCallState.ShowNetworkError())
        }
        // A Failure state is emitted for every error, even silenced ones.
        val cause = HttpUnsuccessfulCause(url, tag, e)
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
