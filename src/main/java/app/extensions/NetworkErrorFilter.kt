/*
 * Passes every error except NetworkError, so network failures are dropped from the stream.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult

object NetworkErrorFilter : io.reactivex.rxjava3.functions.Predicate<ResponseResult.Error> {
    override fun test(it: ResponseResult.Error): Boolean = it !is ResponseResult.Error.NetworkError
}
