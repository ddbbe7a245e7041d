/*
 * Reads the error message from an error response, which must be the input's type or the cast
 * throws.
 */
package signin

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Function as i_2

object ErrorResponseTextMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val res = it as VellenorErrorResponse
        return res.errorMessage()
    }
}
