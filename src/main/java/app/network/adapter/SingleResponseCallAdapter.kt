/*
 * Wraps the RxJava3 Single adapter so each call yields a Single of ResponseResult. The Single
 * reports its start through the ScreenViewModel and carries failures as values instead of errors.
 */
package app.network.adapter

import com.vellenor.data.remote.model.ResponseResult

import app.remote.RemoteCallTransformer as NetworkErrorTransformer

import io.reactivex.rxjava3.core.Single

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import retrofit2.Call
import retrofit2.CallAdapter

import app.extensions.toErrorResult

import app.nav.ScreenViewModel

import app.progress.ProgressTransformer

/**
 *
 * Single<T> -> Single<ResponseResult<T>>
 *
 */
class SingleResponseCallAdapter<T : Any>(
    val delegate: CallAdapter<T, Single<T>>,
    val annotations: Array<Annotation>,
    val channel: ScreenViewModel,
    val networkErrorFactory: NetworkErrorTransformer.Factory,
    val progressFactory: ProgressTransformer.Factory
) : CallAdapter<T, Single<ResponseResult<T>>> {

    /**
     * Unwraps the first type argument of the delegate's response type, taking a wildcard's upper
     * bound; for example, Wrapper<? extends Item> gives Item.
     */
    override fun responseType(): Type {
        // Upper bound of the first type argument
        val type = delegate.responseType() as ParameterizedType
        val actualTypeArguments = type.actualTypeArguments
        require(actualTypeArguments.isNotEmpty()) { "Index 0 not in range [0,${actualTypeArguments.size}) for $type" }
        val paramType = actualTypeArguments[0]
        return if (paramType is WildcardType) {
            paramType.upperBounds[0]
        } else {
            paramType
        }
    }

    override fun adapt(call: Call<T>): Single<ResponseResult<T>> {
        val okHttpRequest = call.request()
        val url = okHttpRequest.url

        val requestEndpoint = url.toString()
        val requestPath = url.encodedPath

        // Order matters here. The progress transformer wraps the raw Single first, then the
        // network error transformer wraps that result. After that, doOnSubscribe emits Executed on
        // every subscription, successes become ResponseResult.Success, and any error reaching
        // onErrorReturn becomes an error result.
        val bodyObservable = delegate.adapt(call)
            .compose(progressFactory.create<T>(annotations))
            // ktlint-disable parameter-list-wrapping
            .compose(
                networkErrorFactory.create<T>(
                    annotations,
                    requestEndpoint,
                    requestPath
                )
            )

        // ktlint-enable parameter-list-wrapping

        return bodyObservable.doOnSubscribe(ExecutedStateConsumer(this, requestEndpoint))
            .map<ResponseResult<T>> { ResponseResult.Success(it) }
            .onErrorReturn { toErrorResult(it) }
    }
}
