/*
 * States the privacy screen renders. Defaults are Next disabled, gender NONE and all birthday
 * fields IDLE, so constructors with no arguments give an untouched form.
 */
package app.signup.privacy

import app.signup.privacy.Gender.NONE

sealed class SignUpPrivacyState {
    data class NextButtonState(val enableNext: Boolean = false): SignUpPrivacyState()
    data class GenderState(val type: Gender = NONE) : SignUpPrivacyState()
    data class BirthDayState(val model: SignUpPrivacyBirthDayStateModel = SignUpPrivacyBirthDayStateModel()): SignUpPrivacyState()
    data class ErrorMessage(val message: String): SignUpPrivacyState()
}
