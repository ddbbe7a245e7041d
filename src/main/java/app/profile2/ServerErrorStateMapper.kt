/*
 * Maps a server error response to a back command that targets the Login route, with its flag set
 * to true.
 */
package app.profile2

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

object ServerErrorStateMapper : Function<ResponseResult.Error.ServerError, NavCommand> {

    override fun apply(event: ResponseResult.Error.ServerError): NavCommand {
        return NavCommand.Back(Route.Login, true)
    }
}
