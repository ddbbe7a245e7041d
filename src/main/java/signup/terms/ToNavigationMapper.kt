/*
 * Wraps an email privacy route, unchanged, in the navigation command for the sign-up privacy
 * screen.
 */
package signup.terms

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ToNavigationMapper : Function<Route.SignUpPrivacy.FromEmail, NavCommand.NavigateToSignUpPrivacy> {
    override fun apply(navigateToPrivacy: Route.SignUpPrivacy.FromEmail): NavCommand.NavigateToSignUpPrivacy {
        return NavCommand.NavigateToSignUpPrivacy(navigateToPrivacy)
    }
}
