/*
 * Turns a server error into an Error state on the password field. The message comes from the
 * response, and the text the user typed is kept.
 */
package app.signup3

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.widget.VellenorEditText

object ServerErrorMapper : io.reactivex.rxjava3.functions.Function<
    Pair<VellenorErrorResponse, VellenorEditText.Value>,
    VellenorEditText.Value
> {
    override fun apply(pair: Pair<VellenorErrorResponse, VellenorEditText.Value>): VellenorEditText.Value {
        val (errorResponse, value) = pair
        return VellenorEditText.Value(
            state = VellenorEditText.State.Error(
                errorMessage = errorResponse.errorMessage()
            ),
            text = value.text
        )
    }
}
