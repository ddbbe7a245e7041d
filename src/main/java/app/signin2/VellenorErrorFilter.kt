/*
 * Keeps a (server result, SNS Success) pair only when its result is a VellenorError; other results
 * are dropped.
 */
package app.signin2

import com.vellenor.data.remote.model.ResponseResult

object VellenorErrorFilter: io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(mapped: Any): Boolean {
        val responseResult = (mapped as Pair<*, *>).first
        return responseResult is ResponseResult.Error.VellenorError
    }
}
