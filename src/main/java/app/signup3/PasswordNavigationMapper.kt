/*
 * Wraps the built sign-up profile route in the command that navigates to the profile step.
 */
package app.signup3

import app.nav.NavCommand
import app.nav.Route

object PasswordNavigationMapper : io.reactivex.rxjava3.functions.Function<
    Route.Profile.SignUpProfile.Email,
    NavCommand.NavigateToProfile
> {
    override fun apply(profile: Route.Profile.SignUpProfile.Email): NavCommand.NavigateToProfile {
        return NavCommand.NavigateToProfile(profile)
    }
}
