package signup.terms

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object ToNavigationMapper : i_2<Route.SignUpPrivacy.FromEmail, NavCommand.NavigateToSignUpPrivacy> {
    override fun apply(navigateToPrivacy: Route.SignUpPrivacy.FromEmail): NavCommand.NavigateToSignUpPrivacy {
        // Wraps the email-flow privacy route in a navigation command.
        return NavCommand.NavigateToSignUpPrivacy(navigateToPrivacy)
    }
}
