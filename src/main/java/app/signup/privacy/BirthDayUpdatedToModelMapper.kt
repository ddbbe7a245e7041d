/*
 * Extracts the field-status model from a BirthDayUpdated action without wrapping it in a state;
 * other actions fail the cast.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object BirthDayUpdatedToModelMapper : Function<SignUpPrivacyAction, SignUpPrivacyBirthDayStateModel> {
    override fun apply(action: SignUpPrivacyAction): SignUpPrivacyBirthDayStateModel {
        action as SignUpPrivacyAction.BirthDayUpdated
        return action.birthDayModel
    }
}
