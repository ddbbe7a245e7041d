/*
 * Passes a (server error, SNS Success) pair only when the error code is not USER_NOT_FOUND. The
 * first half must already be a VellenorError, or the cast throws.
 */
package app.signin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorServerError

object NotUserNotFoundFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(mapped: Any): Boolean {
        val error = (mapped as Pair<*, *>).first
        val vellenorError = (error as ResponseResult.Error.VellenorError).vellenorErrorResponse
        return vellenorError.code != VellenorServerError.USER_NOT_FOUND
    }
}
