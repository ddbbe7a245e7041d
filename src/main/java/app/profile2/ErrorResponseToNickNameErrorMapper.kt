/*
 * Converts an error response into the edit field's error state, using the response's own error
 * message as the shown text.
 */
package app.profile2

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object ErrorResponseToNickNameErrorMapper : Function<VellenorErrorResponse, VellenorEditText.State> {
    override fun apply(it: VellenorErrorResponse) = VellenorEditText.State.Error(it.errorMessage())
}
