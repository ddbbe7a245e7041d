/*
 * Applies the same test as NonNetworkErrorFilter: true for any response error that is not a
 * NetworkError.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Predicate

internal object NonNetworkErrorPredicate : Predicate<ResponseResult.Error> {
    override fun test(t: ResponseResult.Error): Boolean = t !is ResponseResult.Error.NetworkError
}
