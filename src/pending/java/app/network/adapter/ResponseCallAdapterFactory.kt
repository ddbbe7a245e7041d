package app.network.adapter

import com.vellenor.data.remote.model.ResponseResult

import errors.NetworkErrorTransformer

import gu.o_2

import java.lang.annotation.Annotation
import java.lang.reflect.Type

import app.remote2.RequestAdapterFactory
import app.remote2.ConverterFactory

import nx.a0_2
import nx.c_2
import nx.e0_2

import ox.g_2

import app.nav.ScreenViewModel

import app.progress.ProgressTransformer

class ResponseCallAdapterFactory(
    val channel: ScreenViewModel,
    val delegate: g_2,
    networkErrorFactory: RequestAdapterFactory,
    progressFactory: ConverterFactory
) : c_2.a_2() {

    val networkErrorFactory: NetworkErrorTransformer.Factory = networkErrorFactory
    val progressFactory: ProgressTransformer.Factory = progressFactory

    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: a0_2): c_2<*, *>? {
        // The delegate is always asked first. Its adapter is returned unchanged for any raw type
        // not matched below.
        var adapter = delegate.a(returnType, annotations, retrofit)

        when (e0_2.e(returnType)) {
            ResponseResult::class.java -> {
                // For ResponseResult the delegate's adapter is discarded.
                adapter = ResponseCallAdapter<Any>(returnType, annotations, channel, networkErrorFactory, progressFactory)
            }

            o_2::class.java -> {
                // The delegate's adapter is assumed to produce o_2, so the cast fails if it does
                // not.
                val singleAdapter = adapter as c_2<Any, o_2<Any>>
                adapter = SingleResponseCallAdapter(
                    singleAdapter,
                    annotations,
                    channel,
                    networkErrorFactory,
                    progressFactory
                )
            }
        }

        return adapter
    }
}
