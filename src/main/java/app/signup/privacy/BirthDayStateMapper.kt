/*
 * Wraps the model carried by a BirthDayUpdated action in a BirthDayState; any other action fails
 * the cast.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object BirthDayStateMapper : Function<SignUpPrivacyAction, SignUpPrivacyState> {

    override fun apply(action: SignUpPrivacyAction): SignUpPrivacyState {
        action as SignUpPrivacyAction.BirthDayUpdated
        return SignUpPrivacyState.BirthDayState(action.birthDayModel)
    }
}
