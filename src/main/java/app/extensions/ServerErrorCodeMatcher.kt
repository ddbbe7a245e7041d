package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.functions.Predicate

class ServerErrorCodeMatcher<T : Any>(private val errorCodes: Array<out VellenorServerError>) : Predicate<T> {
    /**
     * True only when the code is in the list. Throws ClassCastException if T is not a
     * VellenorErrorResponse.
     */
    override fun test(error: T): Boolean = when (val response = error as VellenorErrorResponse) {
        else -> errorCodes.contains(response.code)
    }
}
