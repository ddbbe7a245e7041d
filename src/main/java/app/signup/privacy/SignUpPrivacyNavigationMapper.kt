/*
 * Email counterpart: from a triple of GenderState, typed birthday and FromEmail route, it
 * navigates to email sign-up with the route's consent flags, the joined date and the gender's enum
 * name, such as "FEMALE".
 */
package app.signup.privacy

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SignUpPrivacyNavigationMapper : Function<Any, NavCommand> {

    override fun apply(data: Any): NavCommand {
        data as Triple<*, *, *>
        val gender = data.first as SignUpPrivacyState.GenderState
        val afterBirthDayRequest = data.second as SignUpPrivacyBirthDayModel
        val myUserResponse = data.third as Route.SignUpPrivacy.FromEmail

        return NavCommand.NavigateToSignUpEmail(Route.SignUpEmail(myUserResponse.agreeMarketingEmail, myUserResponse.agreePrivacy, afterBirthDayRequest.date, gender.type.toString()))
    }
}
