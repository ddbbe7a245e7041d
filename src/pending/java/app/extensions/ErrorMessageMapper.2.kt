/*
 * Turns a failed response into user text: the server's own message for VellenorError, and the
 * shared common error string otherwise.
 */
package app.extensions

import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.functions.Function

internal object ErrorMessageMapper : Function<ResponseResult.Error, String> {
    override fun apply(t: ResponseResult.Error): String {
        return when (t) {
            is ResponseResult.Error.VellenorError -> t.vellenorErrorResponse.errorMessage()
            else -> ScreenUtils.context.getString(R.string.common_error_message)
        }
    }
}
