package app.signup3

import app.nav.NavCommand
import app.nav.Route

object PasswordNavigationMapper : iu.i_2<
    Route.Profile.SignUpProfile.SignUpEmailProfile,
    NavCommand.NavigateToProfile
> {
    override fun apply(profile: Route.Profile.SignUpProfile.SignUpEmailProfile): NavCommand.NavigateToProfile {
        return NavCommand.NavigateToProfile(profile)
    }
}
