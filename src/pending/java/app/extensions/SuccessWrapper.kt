package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import iu.i_2

/**
 * Wraps any non-null value as Success; it never produces an Error.
 */
object SuccessWrapper : i_2<Any, ResponseResult<*>> {
    @Throws(Exception::class)
    override fun apply(it: Any) = ResponseResult.Success(it)
}
