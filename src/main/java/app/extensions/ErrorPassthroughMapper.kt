/*
 * Maps each ResponseResult to an Observable: an Error is re-emitted as a one-item Observable, and
 * any other result is answered by running the mapper.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ErrorPassthroughMapper<T : Any, R : Any>(
    private val source: Observable<ResponseResult<T>>,
    private val mapper: (Observable<ResponseResult<T>>) -> Observable<ResponseResult<R>>
) : Function<ResponseResult<T>, Observable<ResponseResult<R>>> {
    @Throws(Exception::class)
    override fun apply(t: ResponseResult<T>): Observable<ResponseResult<R>> =
        if (t is ResponseResult.Error) {
            Observable.just(t)
        } else {
            // The incoming value is not passed on; the mapper always receives the source stored at
            // construction.
            mapper.invoke(source)
        }
}
