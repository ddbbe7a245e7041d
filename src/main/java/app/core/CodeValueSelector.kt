package app.core

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Takes the message of a failed code verification, shown under the code field.
 */
object CodeValueSelector : Function<VellenorErrorResponse, String> {
    override fun apply(t: VellenorErrorResponse): String = t.errorMessage()
}
