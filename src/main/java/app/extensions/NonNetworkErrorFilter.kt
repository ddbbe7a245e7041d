/*
 * Rx predicate that keeps every response error except NetworkError, so network failures are
 * dropped from a stream.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Predicate

internal object NonNetworkErrorFilter : Predicate<ResponseResult.Error> {
    override fun test(t: ResponseResult.Error): Boolean = t !is ResponseResult.Error.NetworkError
}
