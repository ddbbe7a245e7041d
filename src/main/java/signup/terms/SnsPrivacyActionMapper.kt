/*
 * Wraps an SNS privacy route, unchanged, in the navigation command for the sign-up privacy screen.
 */
package signup.terms

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SnsPrivacyActionMapper : Function<Route.SignUpPrivacy.FromSns, NavCommand.NavigateToSignUpPrivacy> {
    override fun apply(fromSna: Route.SignUpPrivacy.FromSns): NavCommand.NavigateToSignUpPrivacy {
        return NavCommand.NavigateToSignUpPrivacy(fromSna)
    }
}
