package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import gu.j_2
import iu.i_2

class ErrorPassthroughMapper<T : Any, R : Any>(
    private val source: j_2<ResponseResult<T>>,
    private val mapper: (j_2<ResponseResult<T>>) -> j_2<ResponseResult<R>>
) : i_2<ResponseResult<T>, j_2<ResponseResult<R>>> {
    /**
     * Errors bypass mapper entirely. Otherwise mapper is applied to the stored source, and the
     * value of t is not used.
     */
    @Throws(Exception::class)
    override fun apply(t: ResponseResult<T>): j_2<ResponseResult<R>> =
        if (t is ResponseResult.Error) {
            j_2.m(t)
        } else {
            mapper.invoke(source)
        }
}
