/*
 * Turns an error result into text for the user: VellenorError yields the message the server sent,
 * and every other error subtype yields the shared common error string resolved through
 * ScreenUtils.context.
 */
package app.extensions

import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import app.resources.ScreenUtils
import io.reactivex.rxjava3.functions.Function

object ErrorMessageMapper : Function<ResponseResult.Error, String> {
    override fun apply(any: ResponseResult.Error): String = when (any) {
        is ResponseResult.Error.VellenorError -> any.vellenorErrorResponse.message
        else -> ScreenUtils.context.getString(R.string.common_error_message)
    }
}
