package app.comment.viewmodel

import app.nav.NavCommand
import app.nav.Route

object SettingsToActionMapper : iu.i_2<UiEvent.ProfileClicked, NavCommand> {

    /**
     * Opens the zenrerex user list built from the clicked profile's fields.
     */
    override fun apply(event: UiEvent.ProfileClicked): NavCommand {
        return NavCommand.NavigateToZenreRexUserList(Route.ZenreRex.Users.UserList(event.username, event.nickname, event.official))
    }
}
