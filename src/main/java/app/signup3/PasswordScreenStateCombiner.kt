/*
 * Builds the next sign-up profile route from the password screen route and the latest password
 * value, ignoring the triple's first element.
 */
package app.signup3

import app.nav.Route
import com.vellenor.widget.VellenorEditText

object PasswordScreenStateCombiner : io.reactivex.rxjava3.functions.Function<
    Triple<*, Route.SignUpPassword, VellenorEditText.Value>,
    Route.Profile.SignUpProfile.Email
> {
    override fun apply(
        triple: Triple<
            *,
            Route.SignUpPassword,
            VellenorEditText.Value
            >
    ): Route.Profile.SignUpProfile.Email {
        val (_, route, value) = triple
        // Only the password comes from the field value. The other six arguments are copied from
        // the route by position, so their order must match the constructor's.
        return Route.Profile.SignUpProfile.Email(
            route.agreeMarketingEmail,
            route.agreePrivacy,
            route.birthDay,
            route.gender,
            route.email,
            value.text,
            route.code
        )
    }
}
