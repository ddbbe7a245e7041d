/*
 * Casts the item to VellenorErrorResponse and passes on what its errorMessage() returns.
 */
package app.signin2

import com.vellenor.data.remote.model.response.VellenorErrorResponse

object ErrorMessageExtractor : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(event: Any): Any {
        return (event as VellenorErrorResponse).errorMessage()
    }
}
