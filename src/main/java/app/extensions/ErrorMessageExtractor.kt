/*
 * Maps an error result to display text: a VellenorError yields its server message, and any other
 * error yields the common error string resource.
 */
package app.extensions

import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult

object ErrorMessageExtractor : io.reactivex.rxjava3.functions.Function<ResponseResult.Error, String> {
    override fun apply(error: ResponseResult.Error): String = when (error) {
        is ResponseResult.Error.VellenorError -> error.vellenorErrorResponse.message
        else -> ScreenUtils.context.getString(R.string.common_error_message)
    }
}
