/*
 * Takes the server result from a (result, SNS Success) pair. Only the Pair and ResponseResult
 * classes are checked, not the type argument.
 */
package app.signin2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RefreshTokenResponse

object ResultExtractor : io.reactivex.rxjava3.functions.Function<Any, ResponseResult<RefreshTokenResponse>> {
    override fun apply(event: Any): ResponseResult<RefreshTokenResponse> {
        return (event as Pair<*, *>).first as ResponseResult<RefreshTokenResponse>
    }
}
