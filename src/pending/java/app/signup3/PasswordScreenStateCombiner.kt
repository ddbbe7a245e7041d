package app.signup3

import app.nav.Route
import com.vellenor.widget.VellenorEditText

object PasswordScreenStateCombiner : iu.i_2<
    Triple<*, Route.SignUpPassword, VellenorEditText.Value>,
    Route.Profile.SignUpProfile.SignUpEmailProfile
> {
    override fun apply(
        triple: Triple<
            *,
            Route.SignUpPassword,
            VellenorEditText.Value
            >
    ): Route.Profile.SignUpProfile.SignUpEmailProfile {
        // The first element only marks the trigger and is ignored.
        val (_, route, value) = triple
        // The arguments are positional. Swapping two of the same type, such as the agreement
        // flags, would still compile but pass the wrong values.
        return Route.Profile.SignUpProfile.SignUpEmailProfile(
            route.serviceTermsAgreed,
            route.privacyPolicyAgreed,
            route.ageConfirmed,
            route.marketingAgreed,
            route.email,
            value.text,
            route.verificationCode
        )
    }
}
