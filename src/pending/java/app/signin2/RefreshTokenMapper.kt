package app.signin2

import app.nav.NavCommand
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import iu.i_2

class RefreshTokenMapper : i_2<RefreshTokenResponse, NavCommand> {
    override fun apply(it: RefreshTokenResponse): NavCommand {
        // The response is never inspected; any refresh result produces a back navigation.
        return NavCommand.Back()
    }

    companion object {
        val instance = RefreshTokenMapper()
    }
}
