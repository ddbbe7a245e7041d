/*
 * Passes a (server error, SNS Success) pair only when the error code equals USER_NOT_FOUND, the
 * exact complement of NotUserNotFoundFilter. The first half must be a VellenorError.
 */
package app.signin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorServerError

object UserNotFoundFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(mapped: Any): Boolean {
        val error = (mapped as Pair<*, *>).first
        val vellenorError = (error as ResponseResult.Error.VellenorError).vellenorErrorResponse
        return vellenorError.code == VellenorServerError.USER_NOT_FOUND
    }
}
