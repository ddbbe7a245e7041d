/*
 * Turns a failed request's error and the latest input value into an Error-state value. It shows
 * the response's error message and keeps the typed text.
 */
package app.login

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object ErrorToEmailInputMapper :
    Function<Pair<VellenorErrorResponse, VellenorEditText.Value>, VellenorEditText.Value> {

    override fun apply(
        pair: Pair<VellenorErrorResponse, VellenorEditText.Value>
    ): VellenorEditText.Value {
        val (error, value) = pair
        return VellenorEditText.Value(
            state = VellenorEditText.State.Error(
                errorMessage = error.errorMessage()
            ),
            text = value.text
        )
    }
}
