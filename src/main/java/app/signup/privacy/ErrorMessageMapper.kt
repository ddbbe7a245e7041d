/*
 * Wraps a message string in an ErrorMessage state.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object ErrorMessageMapper : Function<String, SignUpPrivacyState> {
    override fun apply(message: String): SignUpPrivacyState {
        return SignUpPrivacyState.ErrorMessage(message)
    }
}
