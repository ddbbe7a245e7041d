/*
 * Unwraps the data of a Success result; any other input makes the cast throw.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult

object SuccessDataMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as ResponseResult.Success<*>).data as Any
}
