/*
 * Adapts a Retrofit Call into a ResponseResult synchronously, running the request on the calling
 * thread inside adapt. Around the request it reports state through the ScreenViewModel: it shows
 * progress if asked, emits an Executed state before the request, and emits a Succeed state with
 * the elapsed milliseconds on HTTP success. A dismiss action is sent on every exit. Exceptions
 * thrown by execute go to the error transformer and are then returned as an error result rather
 * than rethrown.
 */
package app.network.adapter

import com.vellenor.data.remote.model.RemoteCallState
import com.vellenor.data.remote.model.ResponseResult

import app.remote.RemoteCallTransformer as NetworkErrorTransformer

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import retrofit2.Call
import retrofit2.CallAdapter

import app.extensions.toErrorResult
import app.extensions.transformResponseResult

import app.nav.ViewAction
import app.nav.ScreenViewModel

import app.progress.ProgressTransformer

import app.logging.Logger
import app.remote.NetworkErrorPolicy

/**
 *
 * Call<T> -> ResponseResult<T>
 *
 */
class ResponseCallAdapter<T>(
    val returnType: Type,
    val annotations: Array<Annotation>,
    val channel: ScreenViewModel,
    val networkErrorFactory: NetworkErrorTransformer.Factory,
    val progressFactory: ProgressTransformer.Factory
) : CallAdapter<T, ResponseResult<T>> {

    /**
     * Strips the outer type, so ResponseResult<User> and ResponseResult<? extends User> both give
     * User. A return type that is not parameterized fails the cast.
     */
    override fun responseType(): Type {
        // Upper bound of the first type argument
        val type = returnType as ParameterizedType
        val actualTypeArguments = type.actualTypeArguments
        require(actualTypeArguments.isNotEmpty()) { "Index 0 not in range [0,${actualTypeArguments.size}) for $type" }
        val paramType = actualTypeArguments[0]
        return if (paramType is WildcardType) {
            paramType.upperBounds[0]
        } else {
            paramType
        }
    }

    override fun adapt(call: Call<T>): ResponseResult<T> {
        val startTime = System.currentTimeMillis()
        val okHttpRequest = call.request()
        val url = okHttpRequest.url
        val requestEndpoint = url.toString()
        val requestPath = url.encodedPath

        // Only this flag is taken from the progress transformer; the request itself is not wrapped
        // by it.
        val hasProgressAnnotation = progressFactory.create<Any>(annotations).hasProgress()

        // ktlint-disable parameter-list-wrapping
        val transformer =
            networkErrorFactory.create<NetworkErrorPolicy>(
                annotations,
                requestEndpoint,
                requestPath
            )
        // ktlint-enable parameter-list-wrapping

        val eventChannel = channel

        if (hasProgressAnnotation) {
            eventChannel.dispatchAction(ViewAction.ActionSetVisible(true))
        }

        eventChannel.emitRemoteCallState(RemoteCallState.Executed.OfInitial(requestEndpoint))

        try {
            // Make network call
            val response = call.execute()
            // Non-2xx responses skip the Succeed state but still reach transformResponseResult
            // below.
            if (response.isSuccessful) {
                val requestTime = System.currentTimeMillis() - startTime
                eventChannel.emitRemoteCallState(RemoteCallState.Succeed(requestEndpoint, requestTime))
            }
            // Dismiss is sent whether or not progress was shown.
            eventChannel.dispatchAction(ViewAction.ActionDismiss())

            return response.transformResponseResult(transformer)
        } catch (error: Exception) {
            Logger.log("flow Network Error - ${error.message}")
            eventChannel.dispatchAction(ViewAction.ActionDismiss())
            // The transformer sees the exception first, so its handling runs before the caller
            // gets the error result.
            transformer.handleError(error)
            return toErrorResult(error)
        }
    }
}
