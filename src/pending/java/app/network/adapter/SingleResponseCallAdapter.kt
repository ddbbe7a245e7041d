package app.network.adapter

import com.vellenor.data.remote.model.ResponseResult

import errors.NetworkErrorTransformer

import gu.o_2

import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import nx.c_2
import nx.r

import o2.g_2

import app.nav.ScreenViewModel

import app.progress.ProgressTransformer

import su.d_2
import su.j_2
import su.m_2

/**
 *
 * Single<T> -> Single<ResponseResult<T>>
 *
 */
class SingleResponseCallAdapter<T>(
    val delegate: c_2<T, o_2<T>>,
    val annotations: Array<Annotation>,
    val channel: ScreenViewModel,
    val networkErrorFactory: NetworkErrorTransformer.Factory,
    val progressFactory: ProgressTransformer.Factory
) : c_2<T, o_2<ResponseResult<T>>> {

    /**
     * Uses the delegate's response type, with a wildcard in the first argument replaced by its
     * upper bound.
     */
    override fun a(): Type {
        // Upper bound of the first type argument
        val type = delegate.a() as ParameterizedType
        val actualTypeArguments = type.actualTypeArguments
        require(actualTypeArguments.isNotEmpty()) { "Index 0 not in range [0,${actualTypeArguments.size}) for $type" }
        val paramType = actualTypeArguments[0]
        return if (paramType is WildcardType) {
            paramType.upperBounds[0]
        } else {
            paramType
        }
    }

    /**
     * The endpoint and path are read from the call before the delegate adapts it, so the error
     * transformer and the Executed state can name them.
     */
    override fun b(call: r<T>): o_2<ResponseResult<T>> {
        val okHttpRequest = call.e()
        val url = okHttpRequest.a

        val requestEndpoint = url.i
        val requestPath = url.b()

        // The progress transformer is applied first, then the error transformer for this endpoint.
        val bodyObservable = delegate.b(call)
            .b(progressFactory.create(annotations))
            // ktlint-disable parameter-list-wrapping
            .b(
                networkErrorFactory.create(
                    annotations,
                    requestEndpoint,
                    requestPath
                )
            )

        // ktlint-enable parameter-list-wrapping

        return m_2(j_2(d_2(bodyObservable, ExecutedStateConsumer(this, requestEndpoint))), g_2())
    }
}
