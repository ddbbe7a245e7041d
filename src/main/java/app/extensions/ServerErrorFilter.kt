/*
 * Passes only error responses whose code is in the given list; an item that is not a
 * VellenorErrorResponse makes the cast throw.
 */
package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError

class ServerErrorFilter<T : Any>(private val errors: Array<out VellenorServerError>) : io.reactivex.rxjava3.functions.Predicate<T> {
    override fun test(it: T): Boolean = errors.contains((it as VellenorErrorResponse).code)
}
