/*
 * Maps a server error response to its message field, for use as an Rx function.
 */
package app.extensions

import com.vellenor.data.remote.model.response.VellenorErrorResponse

object ErrorMessageMapper2 : io.reactivex.rxjava3.functions.Function<VellenorErrorResponse, String> {
    override fun apply(response: VellenorErrorResponse): String = response.message
}
