/*
 * Turns any response error into the Idle content state, and the error's contents are never read.
 */
package app.mapper

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

object ResponseErrorMapper : Function<ResponseResult.Error, ContentState.Idle> {

    override fun apply(error: ResponseResult.Error): ContentState.Idle {
        return ContentState.Idle
    }
}
