/*
 * RxJava predicate that passes a VellenorError result only when its server code is absent from
 * errorCodes; every other error subtype fails.
 */
package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.functions.Predicate

class ServerErrorCodeExcluder<T : Any>(private val errorCodes: Array<out VellenorServerError>) : Predicate<T> {
    /**
     * Items must be ResponseResult.Error, and anything else throws ClassCastException.
     */
    override fun test(error: T): Boolean = when (val errorResult = error as ResponseResult.Error) {
        is ResponseResult.Error.VellenorError -> {
            !errorCodes.contains(errorResult.vellenorErrorResponse.code)
        }
        else -> false
    }
}
