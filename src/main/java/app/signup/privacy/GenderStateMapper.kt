/*
 * Turns a GenderClicked action into a GenderState that holds the chosen gender; other actions fail
 * the cast.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object GenderStateMapper : Function<SignUpPrivacyAction, SignUpPrivacyState> {
    override fun apply(action: SignUpPrivacyAction): SignUpPrivacyState {
        action as SignUpPrivacyAction.GenderClicked
        return SignUpPrivacyState.GenderState(action.type)
    }
}
