package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import iu.j_2

class ServerErrorCodeMatcher<T>(private val errorCodes: Array<VellenorServerError>) : j_2<T> {
    /**
     * True only when the code is in the list. Throws ClassCastException if T is not a
     * VellenorErrorResponse.
     */
    override fun test(error: T): Boolean = when (val response = error as VellenorErrorResponse) {
        else -> errorCodes.contains(response.code)
    }
}
