/*
 * Maps every Success to true without reading its payload.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult

object SuccessToTrue : io.reactivex.rxjava3.functions.Function<ResponseResult.Success<*>, Boolean> {
    override fun apply(t: ResponseResult.Success<*>) = true
}
