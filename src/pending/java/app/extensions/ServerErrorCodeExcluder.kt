package app.extensions

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorServerError
import iu.j_2

/**
 * Passes only server errors whose code is not in the list, so every other error kind is rejected.
 */
class ServerErrorCodeExcluder<T>(private val errorCodes: Array<VellenorServerError>) : j_2<T> {
    /**
     * Throws ClassCastException if T is not a ResponseResult.Error.
     */
    override fun test(error: T): Boolean = when (val errorResult = error as ResponseResult.Error) {
        is ResponseResult.Error.VellenorError -> {
            !errorCodes.contains(errorResult.vellenorErrorResponse.code)
        }
        else -> false
    }
}
