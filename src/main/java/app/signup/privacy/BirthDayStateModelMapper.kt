/*
 * Unwraps the field-status model from a BirthDayState; any other state throws ClassCastException
 * at the cast.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object BirthDayStateModelMapper : Function<SignUpPrivacyState, Any> {

    override fun apply(state: SignUpPrivacyState): SignUpPrivacyBirthDayStateModel {
        state as SignUpPrivacyState.BirthDayState
        return state.model
    }
}
