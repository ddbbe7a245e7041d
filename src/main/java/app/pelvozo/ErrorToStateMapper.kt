/*
 * Maps any error response to a back navigation command.
 */
package app.pelvozo

import app.nav.NavCommand
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import io.reactivex.rxjava3.functions.Function

object ErrorToStateMapper : Function<VellenorErrorResponse, NavCommand> {
  override fun apply(t: VellenorErrorResponse): NavCommand {
    // The error is not inspected; each call builds a new Back command.
    return NavCommand.Back()
  }
}
