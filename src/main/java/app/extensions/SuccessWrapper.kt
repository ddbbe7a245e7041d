/*
 * Wraps any value in ResponseResult.Success; it holds no state, so one shared instance serves as
 * the RxJava mapping function.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

object SuccessWrapper : Function<Any, ResponseResult<*>> {
    @Throws(Exception::class)
    override fun apply(it: Any) = ResponseResult.Success(it)
}
