package signup.terms

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object SnsPrivacyActionMapper : i_2<Route.SignUpPrivacy.FromSns, NavCommand.NavigateToSignUpPrivacy> {
    override fun apply(fromSna: Route.SignUpPrivacy.FromSns): NavCommand.NavigateToSignUpPrivacy {
        // Wraps the SNS-flow privacy route in a navigation command.
        return NavCommand.NavigateToSignUpPrivacy(fromSna)
    }
}
