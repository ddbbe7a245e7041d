/*
 * RxJava mapping function that unwraps a VellenorError result into the VellenorErrorResponse it
 * carries, which is the type ErrorCodeRangeMatcher casts to.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Function

object ErrorResponseExtractor : Function<ResponseResult.Error.VellenorError, VellenorErrorResponse> {
    override fun apply(result: ResponseResult.Error.VellenorError) =
        result.vellenorErrorResponse
}
