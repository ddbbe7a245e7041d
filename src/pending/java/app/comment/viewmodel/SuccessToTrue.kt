package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult

object SuccessToTrue : iu.i_2<ResponseResult.Success, Boolean> {
    /**
     * Any success maps to true; its payload is not read.
     */
    override fun apply(t: ResponseResult.Success) = true
}
