package app.comment.viewmodel

import app.nav.NavCommand
import app.nav.Route

object SettingsToActionMapper : io.reactivex.rxjava3.functions.Function<UiEvent.ProfileClicked, NavCommand> {

    /**
     * Opens the zenrerex user list built from the clicked profile's fields.
     */
    override fun apply(event: UiEvent.ProfileClicked): NavCommand {
        return NavCommand.NavigateToZenreRexUserList(Route.ZenreRex.Users.UserList(event.username, event.nickname, event.official))
    }
}
