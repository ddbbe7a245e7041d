package app.profile2

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import iu.i_2

object ServerErrorStateMapper : i_2<ResponseResult.Error.ServerError, NavCommand> {

    /**
     * Any server error sends the user back to the login route; the error details are not read.
     */
    override fun apply(event: ResponseResult.Error.ServerError): NavCommand {
        return NavCommand.Back(Route.Login, true)
    }
}
