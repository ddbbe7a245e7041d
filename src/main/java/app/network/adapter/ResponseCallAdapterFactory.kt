/*
 * Retrofit call adapter factory that picks an adapter by the raw return type. ResponseResult gets
 * the synchronous ResponseCallAdapter. Single gets the RxJava3 adapter wrapped so its results
 * become ResponseResult. Any other type gets the RxJava3 factory's answer unchanged.
 */
package app.network.adapter

import com.vellenor.data.remote.model.ResponseResult

import app.remote.RemoteCallTransformer as NetworkErrorTransformer

import io.reactivex.rxjava3.core.Single

import java.lang.reflect.Type

import app.remote2.RequestAdapterFactory
import app.remote2.ConverterFactory

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import app.nav.ScreenViewModel

import app.progress.ProgressTransformer

class ResponseCallAdapterFactory(
    val channel: ScreenViewModel,
    val delegate: RxJava3CallAdapterFactory,
    networkErrorFactory: RequestAdapterFactory,
    progressFactory: ConverterFactory
) : CallAdapter.Factory() {

    /**
     * Constructor arguments are stored under the transformer factory types the adapters take.
     */
    val networkErrorFactory: NetworkErrorTransformer.Factory = networkErrorFactory
    val progressFactory: ProgressTransformer.Factory = progressFactory

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The delegate is always asked first, even when its adapter is then replaced for
        // ResponseResult.
        var adapter = delegate.get(returnType, annotations, retrofit)

        when (getRawType(returnType)) {
            ResponseResult::class.java -> {
                adapter = ResponseCallAdapter<Any>(returnType, annotations, channel, networkErrorFactory, progressFactory)
            }

            Single::class.java -> {
                // The delegate's adapter is assumed to produce Single, so the cast fails if it does
                // not.
                val singleAdapter = adapter as CallAdapter<Any, Single<Any>>
                adapter = SingleResponseCallAdapter(
                    singleAdapter,
                    annotations,
                    channel,
                    networkErrorFactory,
                    progressFactory
                )
            }
        }

        // May be null for types the delegate rejects, which lets Retrofit try its next factory.
        return adapter
    }
}
