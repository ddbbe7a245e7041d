package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import iu.i_2

/**
 * Unwraps the server error body from its result wrapper.
 */
object ErrorResponseExtractor : i_2<ResponseResult.Error.VellenorError, VellenorErrorResponse> {
    override fun apply(result: ResponseResult.Error.VellenorError) =
        result.vellenorErrorResponse
}
