package mypage

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object SignInActionMapper : i_2<MyPageEvent, NavCommand> {
    override fun apply(event: MyPageEvent): NavCommand {
        // Ignores the event's type; any MyPageEvent leads to profile editing.
        return NavCommand.NavigateToProfile(Route.Profile.ProfileEdit)
    }
}
