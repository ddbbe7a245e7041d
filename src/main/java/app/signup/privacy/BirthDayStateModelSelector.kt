/*
 * Unwraps the model in the same way as BirthDayStateModelMapper, but is typed to return the model,
 * so callers need no cast.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object BirthDayStateModelSelector : Function<SignUpPrivacyState, SignUpPrivacyBirthDayStateModel> {

    override fun apply(state: SignUpPrivacyState): SignUpPrivacyBirthDayStateModel {
        return ((state as SignUpPrivacyState.BirthDayState).model)
    }
}
