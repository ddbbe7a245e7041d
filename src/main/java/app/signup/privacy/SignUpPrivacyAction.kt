/*
 * Inputs from the privacy screen: gender choice, birthday field statuses, and Next with the raw
 * birthday text.
 */
package app.signup.privacy

sealed class SignUpPrivacyAction {
    data class GenderClicked(val type : Gender) : SignUpPrivacyAction()

    data class BirthDayUpdated(val birthDayModel: SignUpPrivacyBirthDayStateModel) : SignUpPrivacyAction()

    data class NextClicked(val model: SignUpPrivacyBirthDayModel) : SignUpPrivacyAction()

}
