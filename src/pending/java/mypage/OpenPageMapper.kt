package mypage

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object OpenPageMapper : i_2<MyPageEvent, NavCommand> {
    override fun apply(event: MyPageEvent): NavCommand {
        // Any event sends the user to the login route.
        return NavCommand.NavigateToSignIn(Route.Login)
    }
}
