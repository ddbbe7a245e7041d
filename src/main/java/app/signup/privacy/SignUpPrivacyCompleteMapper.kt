/*
 * Builds navigation to the SNS sign-up profile from a triple of GenderState, typed birthday and
 * FromSns route. It passes on the route's consent flags, provider and token, plus the joined date
 * and the gender's enum name, such as "MALE".
 */
package app.signup.privacy

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SignUpPrivacyCompleteMapper : Function<Any, NavCommand> {

    override fun apply(data: Any): NavCommand {
        val gender = (data as Triple<*, *, *>).first as SignUpPrivacyState.GenderState
        val afterBirthDayRequest = data.second as SignUpPrivacyBirthDayModel
        val route = data.third as Route.SignUpPrivacy.FromSns

        return NavCommand.NavigateToProfile(Route.Profile.SignUpProfile.Sns(route.agreeMarketingEmail, route.agreePrivacy, afterBirthDayRequest.date, gender.type.toString(), route.provider, route.token))
    }
}
