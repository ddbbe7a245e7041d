/*
 * Wraps an error response's message in an alert dialog state, passing false as the flag.
 */
package app.episode

import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Function

private val ErrorTextStateMapper = Function<VellenorErrorResponse, ViewerState.ShowAlertDialogState> {
    ViewerState.ShowAlertDialogState(it.message, false)
}
