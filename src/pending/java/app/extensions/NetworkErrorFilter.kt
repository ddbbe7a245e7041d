package app.extensions

import com.vellenor.data.remote.model.ResponseResult

object NetworkErrorFilter : iu.j_2<ResponseResult.Error> {
    /**
     * Passes every error except NetworkError, which is filtered out here.
     */
    override fun test(it: ResponseResult.Error): Boolean = it !is ResponseResult.Error.NetworkError
}
