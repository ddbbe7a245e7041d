/*
 * Maps a profile edit route to a default back navigation command and ignores the route's contents.
 */
package app.profile2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ActionStateMapper : Function<Route.Profile.ProfileEdit, NavCommand> {

    override fun apply(profileEdit: Route.Profile.ProfileEdit): NavCommand {
        return NavCommand.Back()
    }
}
